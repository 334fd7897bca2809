/*
 * List adapter base for archives that also acts as an ArchiveActionCallback by relaying each
 * callback to an optional listener. Void callbacks are dropped and boolean queries return false
 * while no listener is set. Subclasses can therefore call them before setListener without null
 * checks.
 */
package app.archive.holder;

import android.content.Context;

import com.dalbera.archive.bean.ArchiveBean;

import archive.callback.ArchiveActionCallback;

import app.recycler.list.BaseListAdapter;

abstract public class ArchiveItemHolderDelegate extends BaseListAdapter<ArchiveBean> implements ArchiveActionCallback {

    /**
     * Public, so it can be set directly or through setListener. Each call reads the field anew, so
     * replacing it redirects only later callbacks.
     */
    public ArchiveActionCallback listener;

    @Override
    public void onArchiveSelected(ArchiveBean archive) {
        if (listener != null) {
            listener.onArchiveSelected(archive);
        }
    }

    @Override
    public void G3(Context context, ArchiveBean archive) throws NoSuchMethodException {
        if (listener != null) {
            listener.G3(context, archive);
        }
    }

    @Override
    public boolean isDownloading() {
        // Like the other boolean queries here, this answers false when no listener is set rather
        // than throwing.
        return listener != null && listener.isDownloading();
    }

    @Override
    public void T0(Context context, ArchiveBean archive) throws NoSuchMethodException {
        if (listener != null) {
            listener.T0(context, archive);
        }
    }

    @Override
    public boolean isInstalled() {
        return listener != null && listener.isInstalled();
    }

    @Override
    public void onArchiveRemoved(ArchiveBean archive) {
        if (listener != null) {
            listener.onArchiveRemoved(archive);
        }
    }

    @Override
    public void U2(Context context) throws NoSuchMethodException {
        if (listener != null) {
            listener.U2(context);
        }
    }

    @Override
    public boolean isUnzipping() {
        return listener != null && listener.isUnzipping();
    }

    @Override
    public void refreshList() {
        if (listener != null) {
            listener.refreshList();
        }
    }

    @Override
    public void a1(ArchiveBean archive) throws NoSuchMethodException {
        if (listener != null) {
            listener.a1(archive);
        }
    }

    @Override
    public boolean isShared(ArchiveBean archive) {
        return listener != null && listener.isShared(archive);
    }

    @Override
    public boolean isEmpty() {
        return listener != null && listener.isEmpty();
    }

    /**
     * Null is accepted and turns every callback into a no-op or a false answer.
     */
    public void setListener(ArchiveActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void clearSelection() {
        if (listener != null) {
            listener.clearSelection();
        }
    }

    /**
     * Relays the holder as well. ArchiveBaseItemHolder.bind issues this call on every bind through
     * its own listener, which may be this adapter.
     */
    @Override
    public void onArchiveResult(ArchiveBean archive, ArchiveBaseItemHolder holder) {
        if (listener != null) {
            listener.onArchiveResult(archive, holder);
        }
    }

    @Override
    public void u5(Context context, ArchiveBean archive) {
        if (listener != null) {
            listener.u5(context, archive);
        }
    }
}
