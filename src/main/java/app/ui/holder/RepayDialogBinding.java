/*
 * Binds a LinearLayout dialog tree with a description text and two buttons, kept in public fields.
 * The inflate overloads add the default layout, a null parent and attachToParent true, then
 * inflate and call bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.lib.pay.R;

public final class RepayDialogBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public TextView descText;

    /**
     * Typed as SolidTextView, while continuePayButton is a plain TextView. The layout's views
     * under these ids must match those types.
     */
    public SolidTextView gotItButton;

    public TextView continuePayButton;


    @Override
    public RepayDialogBinding bindView(View contentView, View root, int viewType) {
        // Every lookup below depends on this assignment, since getRootView() returns this field.
        this.root = (LinearLayout) (contentView != null ? contentView : root);
        this.descText = getRootView().findViewById(R.id.dlg_repay_desc);
        this.gotItButton = getRootView().findViewById(R.id.dlg_repay_got_it);
        this.continuePayButton = getRootView().findViewById(R.id.dlg_repay_continue_to_pay);
        return this;
    }

    @Override
    public RepayDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_repay);
    }

    @Override
    public RepayDialogBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public RepayDialogBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public RepayDialogBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        // Returns the same binding instance once its fields are filled, so calls can be chained.
        return bindView(root, parent, 0);
    }
}
