/*
 * Shows a badge whose number is the count of updatable apps plus the download manager's URL count.
 * The holder registers with the download manager when it is built and recounts at once. Start,
 * wait, idle, pause, fail, cancel and end events all lead to the same recount in
 * onDownloadCanceled, while open and progress events do nothing. reset unregisters it.
 */
package app.drawable.holder;

import android.view.View;

import com.dalbera.android.network.download.DownloadFileBean;

import app.download.core.DownloadListener;
import app.download.core.DownloadManager;
import app.misc.GameUpdateManager;
import badge.BadgeDrawer;

public class DownloadInfoHolder extends BadgeDrawer implements DownloadListener {

    public DownloadInfoHolder(View owner) {
        super(owner);
        DownloadManager.getInstance().add(this);
        // Sets the first badge value through the shared recount path; the null argument is never
        // read.
        onDownloadCanceled(null);
    }

    @Override
    public void reset() {
        // Only unregisters, so the manager stops calling back into this holder; the last count is
        // left as it was.
        DownloadManager.getInstance().remove(this);
    }

    @Override
    public void onDownloadOpen(DownloadFileBean fileBean) {

    }

    @Override
    public void onDownloadStart(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadWait(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadIde(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    /**
     * Left empty, so frequent progress callbacks cause no recount and no redraw.
     */
    @Override
    public void onDownloadProgress(DownloadFileBean fileBean) {

    }

    @Override
    public void onDownloadPaused(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }

    @Override
    public void onDownloadCanceled(DownloadFileBean fileBean) {
        // count and invalidate come from BadgeDrawer; the number is recomputed from both managers
        // each time rather than adjusted, so repeated events cannot make it drift.
        count = GameUpdateManager.getInstance().countUpdatableApps() + DownloadManager.getInstance().getUrlCount();
        invalidate();
    }

    @Override
    public void onDownloadEnd(DownloadFileBean fileBean) {
        onDownloadCanceled(fileBean);
    }
}
