/*
 * Holds one item of the home header's button row: a LinearLayout root with an icon and a name
 * label. inflate(inflater) picks the item layout, and each overload adds one default until the
 * four-argument one inflates the layout. That overload passes the root to bindView, which casts it
 * and looks up both children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class HomeHeaderItemHolder extends ViewBinder {
    public LinearLayout root;
    public ImageView iconView;
    public TextView nameView;

    /**
     * Returns null until bindView, or one of the inflate methods, has run.
     */
    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public HomeHeaderItemHolder bindView(View rootView, View parent, int position) {
        rootView = rootView == null ? parent : rootView;
        root = (LinearLayout) rootView;
        iconView = root.findViewById(R.id.fragment_home_header_4_btn_item_icon);
        nameView = root.findViewById(R.id.fragment_home_header_4_btn_item_name);
        return this;
    }

    @Override
    public HomeHeaderItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_header_4_btn_item);
    }

    @Override
    public HomeHeaderItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public HomeHeaderItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public HomeHeaderItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View rootview = inflater.inflate(layoutId, parent, attachToParent);
        // The position passed here is always 0.
        return bindView(rootview, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
