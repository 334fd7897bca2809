/*
 * Binds a pull-to-refresh container, a CustomSwipeRefreshLayout root, and hands its inner list
 * view to a nested RecycleViewBinding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.CustomSwipeRefreshLayout;

public final class RecyclePullHolder extends ViewBinder {

    public CustomSwipeRefreshLayout rootLayout;

    /**
     * The inner list view is reached through this field; it is bound by the nested binding rather
     * than looked up here.
     */
    public RecycleViewBinding recycleHolder;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public RecyclePullHolder bindView(View rootView, View parent, int viewType) {
        this.rootLayout = (CustomSwipeRefreshLayout) (rootView != null ? rootView : parent);
        // A new RecycleViewBinding is attached to the view found under the refresh root each time
        // bindView runs.
        this.recycleHolder = new RecycleViewBinding().attach(this.rootLayout.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public RecyclePullHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public RecyclePullHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.layout_recycleview_pull);
    }

    @Override
    public RecyclePullHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Passing a parent attaches the layout and makes bindView cast that parent, so it must be
        // a CustomSwipeRefreshLayout.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RecyclePullHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
