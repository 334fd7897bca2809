/*
 * Implements each DownloadListener callback with an empty body, so a subclass can override only
 * the events it needs, and an instance can serve wherever a listener is required but no reaction
 * is wanted.
 */
package app.download.core;

import com.dalbera.android.network.download.DownloadFileBean;

public class EmptyDownloadListener implements DownloadListener {

    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {

    }
}
