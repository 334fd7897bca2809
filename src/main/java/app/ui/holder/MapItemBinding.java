/*
 * Binds a list item that holds a name view and an icon view inside a LinearLayout root. Callers
 * either inflate through the overload chain, which ends in bindView, or pass an existing item view
 * to bindView so its two children are looked up again.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.map.MapNameView;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class MapItemBinding extends ViewBinder {

    public LinearLayout root;
    public MapNameView nameView;
    public RatioImageView iconView;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public MapItemBinding bindView(View customView, View defaultView, int viewType) {
        // The chosen view must be a LinearLayout. A non-null customView takes priority.
        this.root = (LinearLayout) (customView == null ? defaultView : customView);
        // Both children are searched for under root. If an id is missing, its field is left null.
        this.nameView = root.findViewById(R.id.tk_map_item_name);
        this.iconView = root.findViewById(R.id.tk_map_item_icon);
        return this;
    }

    @Override
    public MapItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_map_item);
    }

    @Override
    public MapItemBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public MapItemBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public MapItemBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        // A null parent, as the shorter overloads pass, makes the inflater return the item's own
        // root.
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
