/*
 * Wraps one ImageView that serves as both root and content. bindView only casts the chosen view,
 * and the inflate overloads default to the image layout before inflating and binding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.pro.playmods.R;

public final class ImageHolder extends ViewBinder
{
    public ImageView image;

    @Override
    public View getRootView ()
    {
        // Returns the same object as image, because root and content are one view.
        return image;
    }

    @Override
    public ImageHolder bindView (View layout, View container, int index)
    {
        // Falls back to container when layout is null. Either way it must be an ImageView or the
        // cast throws.
        image = (ImageView) (layout != null ? layout : container);
        return this;
    }

    @Override
    public ImageHolder inflate (LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.layout_img);
    }

    @Override
    public ImageHolder inflate (LayoutInflater inflater, int layoutId)
    {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public ImageHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ImageHolder inflate (LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType ()
    {
        return 1;
    }

}
