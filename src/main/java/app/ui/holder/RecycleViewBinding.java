/*
 * Binds a layout whose root is itself a CustomRecyclerView. The inflate overloads default to
 * layout_recycleview, a null parent and attach=true. bindView casts that root directly, with no
 * child lookups. Other bindings in this package create it for their nested lists.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.CustomRecyclerView;

public final class RecycleViewBinding extends ViewBinder {
    /**
     * Serves as both the root and the only bound view; getRootView returns it.
     */
    public CustomRecyclerView recyclerView;

    @Override
    public View getRootView() {
        return recyclerView;
    }

    @Override
    public RecycleViewBinding bindView(View view, View parent, int position) {
        // the parent serves as root when no view is given
        recyclerView = (CustomRecyclerView) (view == null ? parent : view);
        return this;
    }

    @Override
    public RecycleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_recycleview);
    }

    @Override
    public RecycleViewBinding inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public RecycleViewBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public RecycleViewBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // bindView here ends right after the cast, so the whole result depends on the inflated
        // root being a CustomRecyclerView.
        return bindView(inflater.inflate(layoutId, parent, attachToParent), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
