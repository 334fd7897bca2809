/*
 * Binds a layout used only as a plain View with no cast and no child lookups, so any root type is
 * accepted. The inflate overloads fill in defaults before calling bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.plugin.virtual_space.ui.R;

public final class VsLineHolder extends ViewBinder {
    public View rootView;

    @Override
    public VsLineHolder bindView(View view, View parent, int position) {
        if (view == null) {
            view = parent;
        }
        // With no cast, both a null view with a non-null parent and a view of any type bind
        // without error.
        this.rootView = view;
        return this;
    }

    @Override
    public VsLineHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.layout_vs_line);
    }

    @Override
    public VsLineHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public VsLineHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    /**
     * If parent is non-null and attachToRoot true, the bound root is the parent rather than the
     * inflated layout.
     */
    @Override
    public VsLineHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
