/*
 * Binds a refund policy screen whose root is a ScrollView holding one text view for the policy.
 * The inflate overloads end in a single inflate call and bindView, and bindView alone binds an
 * existing tree.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbera.plugin.lib.pay.R;

public final class RefundPolicyHolder extends ViewBinder {

    public ScrollView scrollView;

    public TextView refundText;

    @Override
    public View getRootView() {
        return scrollView;
    }

    @Override
    public RefundPolicyHolder bindView(View root, View parent, int viewType) {
        // The root must be a ScrollView or the cast throws. A ScrollView hosts one direct child,
        // but findViewById still reaches the text at any depth below it.
        scrollView = (ScrollView) (root != null ? root : parent);
        refundText = scrollView.findViewById(R.id.tv_refund_policy);
        return this;
    }

    @Override
    public RefundPolicyHolder inflate(LayoutInflater inflater){
        return inflate(inflater, R.layout.fragment_refund_policy_layout);
    }

    @Override
    public RefundPolicyHolder inflate(LayoutInflater inflater, int layoutId){
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RefundPolicyHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root){
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public RefundPolicyHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachNow){
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
