/*
 * Treats a single SolidTextView as a complete tag item, serving both as root and as the only bound
 * widget. The no-id inflate uses the game detail tags item layout, and the two- and three-argument
 * overloads add a null parent and attachToRoot true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class GameDetailTagsItemHolder extends ViewBinder
{
    public SolidTextView tag;

    @Override
    public View getRootView ()
    {
        return tag;
    }

    @Override
    public GameDetailTagsItemHolder bindView (View layout, View container, int index)
    {
        // The chosen view is cast to SolidTextView, so any other view type throws
        // ClassCastException here.
        tag = (SolidTextView) (layout != null ? layout : container);
        return this;
    }

    @Override
    public GameDetailTagsItemHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.fragment_game_detail_info_tags_item);
    }

    @Override
    public GameDetailTagsItemHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public GameDetailTagsItemHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public GameDetailTagsItemHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        // With a null parent, LayoutInflater ignores attachToRoot and returns the inflated root,
        // which becomes layout.
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
