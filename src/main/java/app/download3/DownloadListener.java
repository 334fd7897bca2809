/*
 * Life-cycle callbacks for one download, each receiving the affected bean. DownloadManager2
 * implements them to track state, and DownloadNotifier implements them to fan events out.
 */
package app.download3;

import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;

public interface DownloadListener
{
    void onStart(VSDownloadFileBean downloadFileBean);

    void onProgress(VSDownloadFileBean downloadFileBean);

    void onPause(VSDownloadFileBean downloadFileBean);

    void onResume(VSDownloadFileBean downloadFileBean);

    void onRemove(VSDownloadFileBean downloadFileBean);

    void onCancel(VSDownloadFileBean downloadFileBean);

    void onFailed(VSDownloadFileBean downloadFileBean, String errMessage);
}
