/*
 * Binds one button item of a discover header: a LinearLayout root with an icon and a name text.
 * Because bindView accepts an existing view, the holder can bind items created elsewhere as well
 * as ones it inflates itself.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.R;

public final class DiscoverBtnItemHolder extends ViewBinder {

    public LinearLayout layout;

    public ImageView itemIcon;
    public TextView itemName;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public DiscoverBtnItemHolder bindView(View root, View parent, int viewType) {
        // Root takes precedence over parent, and the cast throws ClassCastException unless the
        // chosen view is a LinearLayout.
        layout = (LinearLayout) (root != null ? root : parent);
        itemIcon = layout.findViewById(R.id.fragment_game_discover_header_4_btn_item_icon);
        itemName = layout.findViewById(R.id.fragment_game_discover_header_4_btn_item_name);
        return this;
    }

    @Override
    public DiscoverBtnItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_game_discover_header_4_btn_item);
    }

    @Override
    public DiscoverBtnItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public DiscoverBtnItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public DiscoverBtnItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                               boolean attachNow) {
        View view = inflater.inflate(layoutId, root, attachNow);
        // The view type passed here is always 0, and bindView does not use it.
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
