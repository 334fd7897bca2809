/*
 * Wraps a bare FrameLayout root with no child lookups, so bindView only casts and stores the view.
 * The inflate overloads default to layout_frame, a null parent and attachToRoot true before
 * reaching bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.R;

public final class FrameHolder extends ViewBinder
{
    public FrameLayout root;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public FrameHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        // A view that is not a FrameLayout throws ClassCastException here. A null view together
        // with a null parent leaves root null.
        root = (FrameLayout) v;
        return this;
    }

    @Override
    public FrameHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.layout_frame);
    }

    @Override
    public FrameHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public FrameHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FrameHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		// Returns 1 regardless of the view.
		return 1;
	}
}
