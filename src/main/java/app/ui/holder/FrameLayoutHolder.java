/*
 * Wraps a single FrameLayout as the bound root, with no child lookups. The inflate overloads fill
 * in the default layout, a null parent and attach flag true, then inflate and pass the result to
 * bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalbera.lib.R;

public final class FrameLayoutHolder extends ViewBinder {
    public FrameLayout rootFrame;

    @Override
    public View getRootView() {
        return rootFrame;
    }

    @Override
    public FrameLayoutHolder bindView(View itemView, View parentView, int viewType) {
        // Falls back to parentView when itemView is null; the view must be a FrameLayout or the
        // cast throws.
        rootFrame = (FrameLayout) (itemView != null ? itemView : parentView);

        return this;
    }

    @Override
    public FrameLayoutHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_home_header_layout_frame);
    }

    @Override
    public FrameLayoutHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public FrameLayoutHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public FrameLayoutHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        // Constant: this binder always reports view type 1.
        return 1;
    }
}
