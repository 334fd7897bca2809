/*
 * List callback that also listens for package changes and can show downloads.
 */
package ui.download;

import app.list.BaseListCallback;
import app.plugin.lifecycle.PackageChangeListener;

public interface DownloadView extends BaseListCallback, PackageChangeListener {
    void showDownloads();
}
