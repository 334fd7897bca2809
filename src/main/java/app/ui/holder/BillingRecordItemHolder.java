/*
 * Binds one billing record row: an order number area with a copy icon, the payment date, the
 * amount and a refund button. inflate loads the row layout and hands the new view to bindView,
 * which looks up each child by id under the root. Layout and ids come from the pay plugin's R
 * class, so they resolve against that module's resources.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class BillingRecordItemHolder extends ViewBinder {
    public LinearLayout root;
    public LinearLayout orderNumLayout;
    public TextView orderNumText;
    public ImageView copyOrderNumIcon;
    public TextView datePaidText;
    public TextView billAmountText;
    public SolidTextView refundButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public BillingRecordItemHolder bindView(View target, View fallback, int position) {
        // The position argument is not read, so the same row layout binds identically at any list
        // position.
        root = (LinearLayout) (target == null ? fallback : target);
        orderNumLayout = root.findViewById(R.id.layout_order_num);
        orderNumText = root.findViewById(R.id.tv_order_num);
        copyOrderNumIcon = root.findViewById(R.id.iv_copy_order_num);
        datePaidText = root.findViewById(R.id.tv_date_paid);
        billAmountText = root.findViewById(R.id.tv_bill_amount);
        // findViewById returns null for an id absent from the bound layout, so a missing view
        // appears only as a null field when it is used later.
        refundButton = root.findViewById(R.id.tv_refund);
        return this;
    }

    @Override
    public BillingRecordItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_billing_record_item);
    }

    @Override
    public BillingRecordItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public BillingRecordItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        // With a null parent, LayoutInflater returns the inflated view itself and attachToRoot has
        // no effect. The default chain therefore binds against the freshly inflated row.
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public BillingRecordItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
