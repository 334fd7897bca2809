/*
 * Wraps a single RLTViewPager as the whole bound view. bindView only casts the chosen view, and
 * the inflate overloads default to the picture pager layout, a null parent and attachToRoot true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.viewpager.RLTViewPager;

import net.pro.playmods.R;

public final class PictureViewPagerHolder extends ViewBinder
{
    public RLTViewPager pager;

    @Override
    public View getRootView ()
    {
        return pager;
    }

    @Override
    public PictureViewPagerHolder bindView (View layout, View container, int index)
    {
        // Casts layout, or container when layout is null, to RLTViewPager. The pager field and
        // getRootView then refer to the same object.
        pager = (RLTViewPager) (layout != null ? layout : container);
        return this;
    }

    @Override
    public PictureViewPagerHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.layout_viewpager_picture);
    }

    @Override
    public PictureViewPagerHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public PictureViewPagerHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // attachToRoot defaults to true here, and LayoutInflater applies it only when parent is
        // non-null.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public PictureViewPagerHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
