/*
 * Treats a whole layout as a single ImageView: bindView casts the bound view and stores it, and
 * that same view is what getRootView returns. There are no child lookups, so the inflated layout's
 * root must itself be an ImageView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalbera.lib.R;

public final class MarginViewHolder extends ViewBinder
{
    public ImageView imageView;

    @Override
    public View getRootView()
    {
        return this.imageView;
    }

    @Override
    public MarginViewHolder bindView(View view, View contentView, int index)
    {
        view = view != null ? view : contentView;
        // If view and contentView are both null, the cast of null succeeds and imageView is simply
        // left null.
        this.imageView = ((ImageView) view);
        return this;
    }

    @Override
    public MarginViewHolder inflate(LayoutInflater layoutInflater)
    {
        return this.inflate(layoutInflater, R.layout.layout_margin_view);
    }

    @Override
    public MarginViewHolder inflate(LayoutInflater layoutInflater, int resLayoutId)
    {
        return this.inflate(layoutInflater, resLayoutId, null);
    }

    @Override
    public MarginViewHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent)
    {
        return this.inflate(layoutInflater, resLayoutId, parent, true);
    }

    @Override
    public MarginViewHolder inflate(LayoutInflater layoutInflater, int resLayoutId, ViewGroup parent, boolean attachToParent)
    {
        // The inflater's return value is passed straight through; for a null parent that is the
        // inflated ImageView itself.
        View v = layoutInflater.inflate(resLayoutId, parent, attachToParent);
        return this.bindView(v, parent, 0);
    }

    @Override
    public int getViewType()
    {
        return 1;
    }
}
