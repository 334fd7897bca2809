/*
 * Binds the encyclopedia egg item, an icon and a name inside a LinearLayout root. Its layout and
 * ids come from com.dalbera.archive.tk.R, so the default inflate only works where that resource
 * set is present. Each inflate overload ends in bindView, which fixes root and then finds both
 * children under it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

/**
 * 百科彩蛋item
 */
public final class EncyclopediaEggHolder extends BaseViewHolder {

    public LinearLayout root;

    /**
     * 图标
     */
    public RatioImageView iconView;

    /**
     * 名字
     */
    public TextView nameView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public EncyclopediaEggHolder bindView(View view, View parent, int position) {
        // The null-view fallback lets bindView wrap an existing parent; either way the root must
        // be a LinearLayout.
        this.root = (LinearLayout) (view == null ? parent : view);
        this.iconView = root.findViewById(R.id.tk_velrovan_quadatia_egg_item_icon);
        this.nameView = root.findViewById(R.id.tk_velrovan_quadatia_egg_item_name);

        return this;
    }

    @Override
    public EncyclopediaEggHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_quadatia_egg_item);
    }

    @Override
    public EncyclopediaEggHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public EncyclopediaEggHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Delegates with attachToRoot true; a null parent makes LayoutInflater ignore that flag
        // and return the new item root.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public EncyclopediaEggHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        // Binds at position 0, which is always the value here.
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        // Fixed view type 1.
        return 1;
    }
}
