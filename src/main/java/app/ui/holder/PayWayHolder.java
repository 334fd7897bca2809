/*
 * Binds the pay-way selection popup: a ScrollView root and the LinearLayout that holds the pay-way
 * content. The layout and id come from com.dalbera.plugin.lib.pay.R. Each inflate overload passes
 * the inflated view to bindView, which sets root and then finds the content layout.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalbera.plugin.lib.pay.R;

/**
 * 支付方式
 */
public final class PayWayHolder extends BaseViewHolder {

    public ScrollView root;

    /**
     * 方式内容
     */
    public LinearLayout contentLayout;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public PayWayHolder bindView(View view, View parent, int position) {
        // root must be a ScrollView, otherwise the cast throws ClassCastException.
        this.root = (ScrollView) (view == null ? parent : view);
        // findViewById searches the whole subtree, so the content layout is found even when it is
        // nested below the scroll view's child.
        this.contentLayout = root.findViewById(R.id.pop_select_pay_way_content);

        return this;
    }

    @Override
    public PayWayHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.pop_select_pay_way);
    }

    @Override
    public PayWayHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public PayWayHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Default attachToRoot is true; it only takes effect with a non-null parent.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public PayWayHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns the constant 1.
        return 1;
    }
}
