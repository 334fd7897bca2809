/*
 * Wraps a layout whose root is an RLTViewPager and exposes it as the holder's only field and root
 * view. Binding is a single cast. Every inflate overload ends in the four-argument one, which
 * inflates the library's pager layout and binds it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.viewpager.RLTViewPager;

public final class ViewPagerHolder2 extends BaseViewHolder {

    /**
     * Null until bindView runs; getRootView returns the same reference.
     */
    public RLTViewPager pager;

    @Override
    public View getRootView() {
        return pager;
    }

    @Override
    public ViewPagerHolder2 bindView(View view, View viewParent, int position) {
        // If inflate attached to a parent, the parent is what arrives here and gets cast.
        pager = (RLTViewPager) (view != null ? view : viewParent);
        return this;
    }

    @Override
    public ViewPagerHolder2 inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_viewpager);
    }

    @Override
    public ViewPagerHolder2 inflate(LayoutInflater inflater, int layoutId) {
        // With no parent, attach true is ignored and the pager comes back detached.
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ViewPagerHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent) {
        return inflate(inflater, layoutId, viewParent, true);
    }

    @Override
    public ViewPagerHolder2 inflate(LayoutInflater inflater, int layoutId, ViewGroup viewParent, boolean attach) {
        View view = inflater.inflate(layoutId, viewParent, attach);
        return bindView(view, viewParent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
