/*
 * Callbacks for the stages of a DownloadFileBean download. DownloadTask calls wait when it is
 * built, start before it reads, and progress about every 750 ms. It then ends with end, failed,
 * paused or canceled.
 */
package app.download.core;

import com.dalbera.android.network.download.DownloadFileBean;

public interface DownloadListener {

    void onDownloadCanceled(DownloadFileBean downloadData);

    void onDownloadEnd(DownloadFileBean downloadData);

    void onDownloadFailed(DownloadFileBean downloadData);

    void onDownloadProgress(DownloadFileBean downloadData);

    void onDownloadStart(DownloadFileBean downloadData);

    void onDownloadWait(DownloadFileBean downloadData);


    void onDownloadPaused(DownloadFileBean downloadData);

     void onDownloadOpen(DownloadFileBean downloadData);

    void onDownloadIde(DownloadFileBean downloadData);


}
