/*
 * Binds a LinearLayout tree and keeps two text views in public fields. Callers either inflate
 * through the overload chain, which ends in inflation followed by bindView, or call bindView on a
 * view they already have.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.lib.pay.R;

public final class PayHelpBinding extends ViewBinder {

    @Override
    public int getViewType() {
        // A fixed 1 for every instance, not tied to the layout that was inflated.
        return 1;
    }

    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public TextView fillProblemText;

    public TextView refundPolicyText;


    @Override
    public PayHelpBinding bindView(View contentView, View root, int viewType) {
        // contentView takes precedence and root is only the fallback. Whichever view is chosen
        // must be a LinearLayout.
        this.root = (LinearLayout) (contentView != null ? contentView : root);
        this.fillProblemText = getRootView().findViewById(R.id.tv_to_fill_payment_problem);
        this.refundPolicyText = getRootView().findViewById(R.id.tv_to_refund_policy);
        return this;
    }

    @Override
    public PayHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_pay_help_layout);
    }

    @Override
    public PayHelpBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public PayHelpBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        // Defaults attachToParent to true, which matters only when parent is non-null.
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public PayHelpBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
