/*
 * Binds a root of type VSAppLongClick and a CustomGridLayout held as funcLayout. The inflate
 * overloads add the default layout, a null parent and attach set to true, then inflate the layout
 * and pass the view to bindView. bindView can also be called directly with an existing view of the
 * right type.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.widget.app.VSAppLongClick;
import com.dalbera.plugin.virtual_space.ui.widget.custom.CustomGridLayout;

public final class VsInstallListDropBinding extends ViewBinder {

    public VSAppLongClick root;
    public CustomGridLayout funcLayout;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public VsInstallListDropBinding bindView(View customView, View defaultView, int viewType) {
        // The chosen view must be a VSAppLongClick. A non-null customView takes priority.
        this.root = (VSAppLongClick) (customView == null ? defaultView : customView);
        // funcLayout is found under root by id, and is null if the layout lacks it.
        this.funcLayout = root.findViewById(R.id.layout_long_click_func);
        return this;
    }

    @Override
    public VsInstallListDropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.fragment_vs_install_list_drop);
    }

    @Override
    public VsInstallListDropBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public VsInstallListDropBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public VsInstallListDropBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        // A null parent makes the inflater return the new root, which becomes customView.
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
