/*
 * Supplies install list rows, creating an InstallItemHolder for each view with the
 * fragment_vs_install_list_item layout. One DownloadListView serves two roles: it is the adapter's
 * item-click listener and each holder's action listener.
 */
package app.virtualspace.ui.install;

import android.content.Context;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.recycler.list.BaseHolder;
import app.recycler.list.BaseListAdapter;
import app.download.task.AppData;
import ui.download.DownloadListView;

public class InstallListAdapter extends BaseListAdapter<AppData> {

    private DownloadListView actionListener;

    @Override
    public BaseHolder<AppData> createViewHolder(View view, int viewType) {
        InstallItemHolder holder = new InstallItemHolder(view, this);
        // The listener is copied into each holder only when the holder is created. Holders made
        // before setActionListener keep the older value.
        holder.setActionListener(actionListener);
        return holder;
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.fragment_vs_install_list_item;
    }

    public void setActionListener(DownloadListView actionListener) {
        this.actionListener = actionListener;
        // The same object is also registered as the adapter's item-click listener, which is the
        // binder that normal clicks reach through InstallItemClickListener.
        setItemClickListener(actionListener);
    }
}
