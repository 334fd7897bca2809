/*
 * Binds a layout whose root is a single TabLayout, which is both the only field and the root view.
 * The inflate overloads fill in the default tab layout, a null parent and attachToRoot true before
 * bindView casts the inflated view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

public final class FloatingMainTabHolder extends ViewBinder {

    public TabLayout tabLayout;

    @Override
    public View getRootView() {
        return tabLayout;
    }

    @Override
    public FloatingMainTabHolder bindView(View rootView, View parent, int viewType) {
        // rootView, or parent when rootView is null, must be this TabLayout type or the cast
        // throws ClassCastException.
        this.tabLayout = (TabLayout) (rootView == null ? parent : rootView);
        return this;
    }

    @Override
    public FloatingMainTabHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_main_layout_tab);
    }

    @Override
    public FloatingMainTabHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public FloatingMainTabHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflate(inflater, layoutId, parent, true);
    }

    @Override
    public FloatingMainTabHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
