/*
 * Binds a TkFloatingArchiveLoginUserDownLayout root and builds a GameSwipeListBinder around the
 * swipe list inside it. The inflate overloads reduce to one that inflates and calls bindView, and
 * bindView replaces both fields on every call.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.tools.tk.floating.widget.archive.TkFloatingArchiveLoginUserDownLayout;
import com.dalbera.archive.tk.R;

public final class ArchiveUserDownHolder extends ViewBinder {

    public TkFloatingArchiveLoginUserDownLayout listLayout;
    public GameSwipeListBinder swipeHelper;

    @Override
    public View getRootView() {
        return listLayout;
    }

    @Override
    public ArchiveUserDownHolder bindView(View itemView, View parentView, int viewType) {
        // The chosen view (itemView, else parentView) must be a
        // TkFloatingArchiveLoginUserDownLayout or the cast fails.
        listLayout = (TkFloatingArchiveLoginUserDownLayout) (itemView != null ? itemView : parentView);

        // A new GameSwipeListBinder is created on each bind and attached to the child found by id,
        // so a previous helper is dropped rather than reused.
        swipeHelper = (GameSwipeListBinder) new GameSwipeListBinder()
                .attach(listLayout.findViewById(R.id.game_plugin_swipe_list));

        return this;
    }

    @Override
    public ArchiveUserDownHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.tk_velrovan_main_tab_archive_user_down_recycle);
    }

    @Override
    public ArchiveUserDownHolder inflate(LayoutInflater inflater, int resourceId) {
        return inflate(inflater, resourceId, null);
    }

    @Override
    public ArchiveUserDownHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflate(inflater, resourceId, parent, true);
    }

    @Override
    public ArchiveUserDownHolder inflate(LayoutInflater inflater, int resourceId, ViewGroup parent, boolean flag) {
        // Passes viewType 0, while getViewType reports 1.
        return bindView(inflater.inflate(resourceId, parent, flag), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
