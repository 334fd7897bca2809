/*
 * Binds layout_recycleview_pull_nest, whose root is a NestedScrollableFrameLayout wrapping a
 * pull-list section bound by a RecyclePullHolder. The inflate overloads default the layout, a null
 * parent and attachToRoot true. The final overload inflates and calls bindView, which casts the
 * root and attaches the nested holder.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.custom.scroll.NestedScrollableFrameLayout;

public final class PullRecycleNestHolder extends ViewBinder
{
    public NestedScrollableFrameLayout root;
    public RecyclePullHolder pullHolder;

	@Override
	public View getRootView()
	{
		return root;
	}

    @SuppressWarnings("unchecked")
    @Override
    public PullRecycleNestHolder bindView(View v, View parent, int position)
    {
        if (v == null) v = parent;
        root = (NestedScrollableFrameLayout) v;
        View tempView0 = root.findViewById(R.id.layout_recycleview_pull);
        // The nested RecyclePullHolder binds its own fields within the layout_recycleview_pull
        // subview.
        pullHolder = new RecyclePullHolder().attach(tempView0);
        return this;
    }

    @Override
    public PullRecycleNestHolder inflate(LayoutInflater inflater)
    {
        return inflate(inflater, R.layout.layout_recycleview_pull_nest);
    }

    @Override
    public PullRecycleNestHolder inflate(LayoutInflater inflate, int layoutId)
    {
        return inflate(inflate, layoutId, null);
    }

    @Override
    public PullRecycleNestHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent)
    {
        // With a parent given, the inflater returns that parent, which must then be a
        // NestedScrollableFrameLayout.
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public PullRecycleNestHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot)
    {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

	@Override
	public int getViewType()
	{
		return 1;
	}
}
