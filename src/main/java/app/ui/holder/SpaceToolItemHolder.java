/*
 * Binds a small item made of an icon and a name text inside a LinearLayout root, using the tools
 * item layout named in the one-argument inflate. The overloads add a null parent and attachToRoot
 * true. bindView then casts the root and finds both children.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pro.playmods.R;

public final class SpaceToolItemHolder extends ViewBinder {
    public ImageView icon;
    public TextView nameText;
    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public SpaceToolItemHolder bindView(View view, View parent, int position) {
        // When bindView is called directly with a null view, parent must itself be the item's
        // LinearLayout and not its container, or the cast fails.
        this.root = (LinearLayout) (view == null ? parent : view);
        this.icon = this.root.findViewById(R.id.fragment_game_detail_info_space_tools_item_icon);
        this.nameText = this.root.findViewById(R.id.fragment_game_detail_info_space_tools_item_name);
        return this;
    }

    @Override
    public SpaceToolItemHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.fragment_game_detail_info_space_tools_item);
    }

    @Override
    public SpaceToolItemHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public SpaceToolItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public SpaceToolItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // bindView needs the complete view tree, so it runs only after inflater.inflate has
        // returned.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
