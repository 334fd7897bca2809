/*
 * Binds the map detail view: a LinearLayout root holding a RatioImageView icon and a name text
 * view, both found by id after the root is chosen. Inflating uses the map detail layout by default
 * and routes through the overload chain to bindView with index 0.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class FloatingMapDetailHolder extends ViewBinder
{
    public LinearLayout root;
    public RatioImageView icon;
    public TextView name;

    @Override
    public View getRootView ()
    {
        return root;
    }

    @Override
    public FloatingMapDetailHolder bindView (View layout, View container, int index)
    {
        // layout wins over container when both are given, and the chosen view must be a
        // LinearLayout.
        root = (LinearLayout) (layout != null ? layout : container);
        // The icon and name lookups run on root, so they see only that subtree. A missing id
        // leaves the matching field null.
        icon = root.findViewById(R.id.dlg_tk_velrovan_map_detail_icon);
        name = root.findViewById(R.id.dlg_tk_velrovan_map_detail_name);
        return this;
    }

    @Override
    public FloatingMapDetailHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.dlg_tk_velrovan_map_detail);
    }

    @Override
    public FloatingMapDetailHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FloatingMapDetailHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FloatingMapDetailHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
