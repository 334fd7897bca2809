/*
 * Wraps a LinearLayout root and builds two nested holders, one for a tab area and one for a frame,
 * each attached to the child found by its id. The inflate overloads narrow down to one that
 * inflates and binds.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.archive.tk.R;

public final class ArchiveMainBinding extends ViewBinder {

    @Override
    public int getViewType() {
        return 1;
    }

    public LinearLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    public ArchiveTabUserHolder tabsHolder;

    public FrameHolder frame;


    @Override
    public ArchiveMainBinding bindView(View contentView, View root, int viewType) {
        // The nested holders below search from this root, so this cast must succeed before they
        // are built.
        this.root = (LinearLayout) (contentView != null ? contentView : root);
        this.tabsHolder = new ArchiveTabUserHolder().attach(getRootView().findViewById(R.id.tk_main_archive_tab_layout));
        this.frame = new FrameHolder().attach(getRootView().findViewById(R.id.layout_frame));
        return this;
    }

    @Override
    public ArchiveMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_main_archive_layout);
    }

    @Override
    public ArchiveMainBinding inflate(LayoutInflater inflater, int resId) {
        return inflate(inflater, resId, null);
    }

    @Override
    public ArchiveMainBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent) {
        return inflate(inflater, resId, parent, true);
    }

    @Override
    public ArchiveMainBinding inflate(LayoutInflater inflater, int resId, ViewGroup parent, boolean attachToParent) {
        // Example: inflate(inflater) inflates the default layout with parent null and
        // attachToParent true. LayoutInflater ignores the flag when there is no parent and returns
        // the new root.
        View root = inflater.inflate(resId, parent, attachToParent);
        return bindView(root, parent, 0);
    }
}
