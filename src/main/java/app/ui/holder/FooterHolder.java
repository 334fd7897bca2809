/*
 * Wraps a FooterLayout that forms the whole footer, with no child lookups. The default layout is
 * the horizontal footer from com.dalbera.lib.R, and each inflate overload passes the inflated view
 * to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.header.FooterLayout;

/**
 * 尾
 */
public final class FooterHolder extends BaseViewHolder {

    public FooterLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public FooterHolder bindView(View view, View parent, int position) {
        // The root itself must be a FooterLayout; any other top-level element throws
        // ClassCastException here.
        this.root = (FooterLayout) (view == null ? parent : view);

        return this;
    }

    @Override
    public FooterHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_recycle_footer_horizontal);
    }

    @Override
    public FooterHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FooterHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Example: inflate(inflater, id, parent) runs inflater.inflate(id, parent, true), whose
        // return value is parent rather than the footer, so root is the parent.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FooterHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Fixed view type 1.
        return 1;
    }
}
