/*
 * Binds a layout that holds a tab bar, a content area and a close button. The tab bar and content
 * area are each reached through their own nested holder, built by passing the found view to
 * attach. Inflation passes down the overload chain to the four-argument form and then to bindView.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbera.archive.floating.GamePluginFWLayout;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class TkFloatingMainBinding extends ViewBinder {

    public GamePluginFWLayout root;
    public FloatingMainTabHolder tabBar;
    public FloatingMainHolder contentLayout;
    public BigIconBtn closeButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public TkFloatingMainBinding bindView(View customView, View defaultView, int viewType) {
        // The root must be a GamePluginFWLayout. A non-null customView is preferred over
        // defaultView.
        this.root = (GamePluginFWLayout) (customView == null ? defaultView : customView);
        // Two different holder types are used, FloatingMainTabHolder for the tab bar and
        // FloatingMainHolder for the content. Each field keeps what its attach returns.
        this.tabBar = new FloatingMainTabHolder().attach(root.findViewById(R.id.tk_velrovan_main_layout_tab));
        this.contentLayout = new FloatingMainHolder().attach(root.findViewById(R.id.tk_velrovan_main_content_layout));
        // The close button is a plain field, looked up directly under root.
        this.closeButton = root.findViewById(R.id.tk_velrovan_main_layout_close);
        return this;
    }

    @Override
    public TkFloatingMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_main_layout);
    }

    @Override
    public TkFloatingMainBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public TkFloatingMainBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public TkFloatingMainBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
