package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

/**
 * 百科物品item
 */
public final class EncyclopediaGoodsHolder extends BaseViewHolder {

    public LinearLayout root;

    /**
     * 图标
     */
    public RatioImageView icon;

    /**
     * 名字
     */
    public TextView name;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public EncyclopediaGoodsHolder bindView(View view, View parent, int position) {
        // Root is cast to LinearLayout; a null view uses the parent instead.
        this.root = (LinearLayout) (view == null ? parent : view);
        // Ids and layout come from the archive tk module R class.
        this.icon = root.findViewById(R.id.tk_velrovan_quadatia_goods_item_icon);
        this.name = root.findViewById(R.id.tk_velrovan_quadatia_goods_item_name);

        return this;
    }

    @Override
    public EncyclopediaGoodsHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_quadatia_goods_item);
    }

    @Override
    public EncyclopediaGoodsHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public EncyclopediaGoodsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Default attaches to parent; a non-null parent is returned and bound as root.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public EncyclopediaGoodsHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        return bindView(view, parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
