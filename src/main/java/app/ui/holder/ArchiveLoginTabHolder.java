/*
 * Binds a login screen made of two tab views and two nested holders, one for uploads and one for
 * user downloads, inside a TkFloatingArchiveLoginLayout root. The nested holders are created and
 * attached to their sub-views during bindView, so they exist only after this holder is bound.
 * Calling bindView again replaces them with new instances.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveLoginLayout;
import com.dalbera.archive.tk.R;
import com.dalbera.archive.widget.TabLayout;

public final class ArchiveLoginTabHolder extends ViewBinder {

    public TkFloatingArchiveLoginLayout rootLayout;

    public TabLayout loginTab;
    public TabLayout contentTab;
    public ArchiveUploadHolder uploadHolder;
    public ArchiveUserDownHolder downloadHolder;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public ArchiveLoginTabHolder bindView(View rootView, View parent, int viewType) {
        this.rootLayout = (TkFloatingArchiveLoginLayout) (rootView != null ? rootView : parent);
        this.loginTab = this.rootLayout.findViewById(R.id.tk_velrovan_main_tab_archive_login_tab);
        this.contentTab = this.rootLayout.findViewById(R.id.tk_velrovan_main_tab_archive_login_content);
        // Each nested holder gets a fresh instance bound to a sub-view found under rootLayout,
        // which must already be assigned above.
        this.uploadHolder = new ArchiveUploadHolder().attach(this.rootLayout.findViewById(R.id.tk_velrovan_main_tab_archive_user_upload_layout));
        this.downloadHolder = new ArchiveUserDownHolder().attach(this.rootLayout.findViewById(R.id.tk_velrovan_main_tab_archive_user_down_recycle));
        return this;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public ArchiveLoginTabHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveLoginTabHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.tk_velrovan_main_tab_archive_login);
    }

    @Override
    public ArchiveLoginTabHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Passing a parent here also attaches the inflated layout to it. The root cast then
        // applies to that parent, which must be a TkFloatingArchiveLoginLayout.
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveLoginTabHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(layoutId, parent, attach);
        return this.bindView(rootView, parent, 0);
    }
}
