/*
 * Binds a pay more-menu popup layout, caching its LinearLayout root and the billing-record and
 * help TextViews; inflate fills in the default layout, null parent and attach flag before binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.lib.pay.R;

public final class PayMoreMenuHolder extends BaseViewHolder {

    public LinearLayout root;
    public TextView billingRecord;
    public TextView help;

    @Override
    public PayMoreMenuHolder bindView(View view, View defaultView, int type) {
        // Both entries are looked up under the cast root; an id absent from the inflated layout
        // leaves its field null.
        this.root = (LinearLayout) (null == view ? defaultView : view);
        this.billingRecord = this.root.findViewById(R.id.pop_pay_more_menu_billing_record);
        this.help = this.root.findViewById(R.id.pop_pay_more_menu_help);
        return this;
    }

    @Override
    public PayMoreMenuHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.pop_pay_more_menu);
    }

    @Override
    public PayMoreMenuHolder inflate(LayoutInflater inflater, int layoutResId) {
        return inflate(inflater, layoutResId, null);
    }

    @Override
    public PayMoreMenuHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent) {
        // True is passed through, but the inflater honours it only for a non-null parent.
        return inflate(inflater, layoutResId, parent, true);
    }

    @Override
    public PayMoreMenuHolder inflate(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public View getRootView() {
        // Returns the cast LinearLayout, the same object the lookups searched.
        return this.root;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
