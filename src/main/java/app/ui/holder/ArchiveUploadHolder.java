/*
 * Caches an upload BigIconBtn and a nested GameSwipeListBinder from a root of the custom type
 * TkFloatingArchiveLoginUserUploadLayout. The inflate overloads default the layout, a null parent
 * and attachToRoot true. They then bind whatever view the inflater returned.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveLoginUserUploadLayout;
import com.dalbera.archive.tk.R;
import com.dalbera.lib.widget.icon.BigIconBtn;

public final class ArchiveUploadHolder extends ViewBinder {
    public GameSwipeListBinder listHolder;
    public BigIconBtn uploadButton;
    public TkFloatingArchiveLoginUserUploadLayout root;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public ArchiveUploadHolder bindView(View view, View parent, int position) {
        // The cast ties this holder to that custom root class. A layout whose root is another type
        // fails here, at bind time, and not later at first use.
        this.root = (TkFloatingArchiveLoginUserUploadLayout) (view == null ? parent : view);
        this.uploadButton = this.root.findViewById(R.id.tk_velrovan_main_tab_archive_user_upload_layout_btn);
        // The list views are reached through listHolder and not through fields of this class. The
        // lookups may run in any order, because each one only reads the tree.
        this.listHolder = new GameSwipeListBinder().attach(this.root.findViewById(R.id.game_plugin_swipe_list));
        return this;
    }

    @Override
    public ArchiveUploadHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.tk_velrovan_main_tab_archive_user_upload_layout);
    }

    @Override
    public ArchiveUploadHolder inflate(LayoutInflater inflater, int layoutId) {
        return this.inflate(inflater, layoutId, null);
    }

    @Override
    public ArchiveUploadHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return this.inflate(inflater, layoutId, parent, true);
    }

    @Override
    public ArchiveUploadHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot) {
        // The result of inflater.inflate goes straight to bindView. Each overload therefore
        // returns a holder that is already bound.
        return this.bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
