/*
 * Binds a single map list entry, a LinearLayout holding an icon image and a MapNameView, to
 * fields. The inflate overloads chain down to one that inflates the layout and immediately runs
 * bindView on the result, so the fields are ready when inflate returns.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.tk.widget.map.MapNameView;
import com.dalbera.lib.widget.icon.RatioImageView;

public final class FloatingMapItemHolder extends ViewBinder
{
    public LinearLayout rootView;
    public RatioImageView iconImage;
    public MapNameView nameView;

    @Override
    public View getRootView()
    {
        return rootView;
    }

    @Override
    public FloatingMapItemHolder bindView(View view, View contentView, int index)
    {
        // The first argument is searched when present; contentView is used only when view is null.
        view = view != null ? view : contentView;
        this.rootView = ((LinearLayout) view);
        this.iconImage = view.findViewById(R.id.tk_velrovan_map_item_icon);
        this.nameView = view.findViewById(R.id.tk_velrovan_map_item_name);
        return this;
    }

    @Override
    public FloatingMapItemHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.tk_velrovan_map_item);
    }

    @Override
    public FloatingMapItemHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public FloatingMapItemHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        // Attaching defaults to true; with a real parent the inflater returns that parent, so the
        // parent is what gets cast to LinearLayout and searched.
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public FloatingMapItemHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        View v = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
