/*
 * An adapter for the archive list in the floating panel. View type 1 is the load-more footer, and
 * any other type is an ArchiveItemHolder row. It also acts as the row holders'
 * ArchiveActionCallback: each callback is forwarded to a delegate set with setDelegate. With no
 * delegate, void calls do nothing and boolean queries return false. Rows call this adapter rather
 * than the delegate, so a delegate that is set or replaced later also reaches rows that already
 * exist.
 */
package app.archive.floating.item;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.tk.R;

import app.archive.holder.ArchiveBaseItemHolder;
import app.recycler.list.BaseHolder;
import archive.callback.ArchiveActionCallback;
import gameplugin.floating.ui.FloatingBottomAdapter;
import gameplugin.floating.ui.FloatingBottomHolder;

/**
 * 存档列表适配器 工厂类
 */
public class ArchiveFloatingDelegate extends FloatingBottomAdapter implements ArchiveActionCallback {

    /**
     * This may be null until setDelegate is called. Every forwarding method checks it on each
     * call.
     */
    private ArchiveActionCallback delegate;

    @Override
    public void onArchiveSelected(ArchiveBean archiveBean) {
        if (this.delegate != null) {
            this.delegate.onArchiveSelected(archiveBean);
        }
    }

    @Override
    public void a1(ArchiveBean archiveBean) throws NoSuchMethodException {
        if (this.delegate != null) {
            this.delegate.a1(archiveBean);
        }
    }

    @Override
    public boolean isDownloading() {
        // With no delegate, this reports that nothing is downloading.
        if (this.delegate != null) {
            return this.delegate.isDownloading();
        }
        return false;
    }

    @Override
    public void G3(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        if (this.delegate != null) {
            this.delegate.G3(context, archiveBean);
        }
    }

    @Override
    public boolean isInstalled() {
        // With no delegate, this reports false.
        if (this.delegate != null) {
            return this.delegate.isInstalled();
        }
        return false;
    }

    @Override
    public boolean isShared(ArchiveBean archiveBean) {
        // With no delegate, this reports the archive as not shared.
        if (this.delegate != null) {
            return this.delegate.isShared(archiveBean);
        }
        return false;
    }

    @Override
    public void onArchiveRemoved(ArchiveBean archiveBean) {
        if (this.delegate != null) {
            this.delegate.onArchiveRemoved(archiveBean);
        }
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        // Type 1 uses the footer layout that the other floating lists share.
        if (viewType == 1) {
            return R.layout.game_plugin_floating_bottom;
        }
        return R.layout.tk_velrovan_main_tab_archive_user_upload_layout_item;
    }

    @Override
    public void U2(Context context) throws NoSuchMethodException {
        if (this.delegate != null) {
            this.delegate.U2(context);
        }
    }

    @Override
    public boolean isEmpty() {
        // With no delegate, this returns false, so the list is not reported as empty.
        if (this.delegate != null) {
            return this.delegate.isEmpty();
        }
        return false;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        // The footer row takes the adapter's load-more listener for paging.
        if (viewType == 1) {
            FloatingBottomHolder bottomHolder = new FloatingBottomHolder(view, this);
            bottomHolder.setLoadMoreListener(loadMoreListener);
            return bottomHolder;
        }
        // The holder gets this adapter both as its RecyclerView adapter and, on the next line, as
        // its action listener. Row actions then go through the forwarding methods above.
        ArchiveBaseItemHolder baseItemHolder = new ArchiveItemHolder(view, this);
        baseItemHolder.setListener(this);
        return baseItemHolder;
    }

    @Override
    public boolean isUnzipping() {
        if (this.delegate != null) {
            // With no delegate, this reports that nothing is unzipping.
            return this.delegate.isUnzipping();
        }
        return false;
    }

    @Override
    public void clearSelection() {
        if (this.delegate != null) {
            this.delegate.clearSelection();
        }
    }

    @Override
    public void refreshList() {
        if (this.delegate != null) {
            this.delegate.refreshList();
        }
    }

    @Override
    public void T0(Context context, ArchiveBean archiveBean) throws NoSuchMethodException {
        if (this.delegate != null) {
            this.delegate.T0(context, archiveBean);
        }
    }

    @Override
    public void u5(Context context, ArchiveBean archiveBean) {
        if (this.delegate != null) {
            this.delegate.u5(context, archiveBean);
        }
    }

    @Override
    public void onArchiveResult(ArchiveBean archiveBean, ArchiveBaseItemHolder itemHolder) {
        if (this.delegate != null) {
            this.delegate.onArchiveResult(archiveBean, itemHolder);
        }
    }

    /**
     * Passing null turns every forwarded call back into a no-op or a false result.
     */
    public void setDelegate(ArchiveActionCallback delegate) {
        this.delegate = delegate;
    }
}
