/*
 * Wraps a single BottomLoadingView that is itself the root of its layout, so bindView only casts
 * and stores the view and does no child lookups. The inflate overloads supply the default layout,
 * a null root and attachNow true in turn.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.recycler.BottomLoadingView;

public final class BottomLoadingHolder extends ViewBinder {

    public BottomLoadingView loadingView;

    @Override
    public View getRootView() {
        return loadingView;
    }

    @Override
    public BottomLoadingHolder bindView(View root, View parent, int viewType) {
        loadingView = (BottomLoadingView) (root != null ? root : parent);
        return this;
    }

    @Override
    public BottomLoadingHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_bottom_view);
    }

    @Override
    public BottomLoadingHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public BottomLoadingHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public BottomLoadingHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                           boolean attachNow) {
        // With root null, the inflated view is returned. With root set and attachNow true, the
        // returned view is root, which bindView must then be able to cast to BottomLoadingView.
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
