/*
 * Binds a nested-scrollable frame that contains a recycler layout. The frame is exposed as root,
 * and the inner part is reached through a nested RecycleViewBinding. bindView finds the inner view
 * by id and passes it to attach on a new RecycleViewBinding. Inflation reaches bindView through
 * the usual overload chain.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.custom.scroll.NestedScrollableFrameLayout;

public final class RecycleViewNestBinding extends ViewBinder {

    public NestedScrollableFrameLayout root;
    public RecycleViewBinding recyclerHolder;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public RecycleViewNestBinding bindView(View customView, View defaultView, int viewType) {
        // The root must be a NestedScrollableFrameLayout. defaultView is used only when customView
        // is null.
        this.root = (NestedScrollableFrameLayout) (customView == null ? defaultView : customView);
        // recyclerHolder holds whatever attach returns for the view under layout_recycleview.
        this.recyclerHolder = new RecycleViewBinding().attach(root.findViewById(R.id.layout_recycleview));
        return this;
    }

    @Override
    public RecycleViewNestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_recycleview_nest);
    }

    @Override
    public RecycleViewNestBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public RecycleViewNestBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public RecycleViewNestBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        // Returns 1 regardless of which views were bound.
        return 1;
    }
}
