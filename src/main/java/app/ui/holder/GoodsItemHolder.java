/*
 * Binds a goods item made of an icon image and a name text. Layout and ids come from the archive
 * module's R class. Each inflate overload fills in a default and the last one inflates and binds,
 * while bindView alone binds an existing view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

public final class GoodsItemHolder extends ViewBinder {
    public LinearLayout root;
    public ImageView icon;
    public TextView name;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GoodsItemHolder bindView(View target, View fallback, int position) {
        // Target takes precedence over fallback. The chosen view must be a LinearLayout or the
        // cast throws.
        root = (LinearLayout) (target == null ? fallback : target);
        icon = root.findViewById(R.id.tk_velrovan_quadatia_goods_item_icon);
        name = root.findViewById(R.id.tk_velrovan_quadatia_goods_item_name);
        return this;
    }

    @Override
    public GoodsItemHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_quadatia_goods_item);
    }

    @Override
    public GoodsItemHolder inflate(LayoutInflater inflater, int layoutId) {
        // A null parent makes LayoutInflater return the inflated item, which becomes the bound
        // root.
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GoodsItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public GoodsItemHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(layoutId, root, attachToRoot);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 for every instance.
        return 1;
    }
}
