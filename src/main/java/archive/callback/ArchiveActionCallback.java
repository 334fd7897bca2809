/*
 * Declares what an archive list can do with its entries: select, remove and refresh them, clear
 * the selection and take a result per item. It also answers state queries for downloading,
 * installed, unzipping, shared and empty. Several actions declare NoSuchMethodException, so
 * callers must catch or pass it on.
 */
package archive.callback;

import android.content.Context;

import app.archive.holder.ArchiveBaseItemHolder;

import com.dalbera.archive.bean.ArchiveBean;

public interface ArchiveActionCallback {

    void onArchiveSelected(ArchiveBean bean);

    void G3(Context context, ArchiveBean bean) throws NoSuchMethodException;

    boolean isDownloading();

    void T0(Context context, ArchiveBean bean) throws NoSuchMethodException;

    boolean isInstalled();

    void onArchiveRemoved(ArchiveBean bean);

    void U2(Context context) throws NoSuchMethodException;

    boolean isUnzipping();

    void refreshList();

    void a1(ArchiveBean bean) throws NoSuchMethodException;

    boolean isShared(ArchiveBean bean);

    boolean isEmpty();

    void clearSelection();

    /**
     * Passes the item together with the view holder showing it, so the handler can update that row
     * directly.
     */
    void onArchiveResult(ArchiveBean item, ArchiveBaseItemHolder holder);

    void u5(Context context, ArchiveBean item);
}
