/*
 * Combines list callbacks with download, package change, install and process event listeners, and
 * declares no methods of its own.
 */
package ui.download;

import app.list.BaseListCallback;
import app.plugin.download.DownloadEventListener;
import app.plugin.lifecycle.AppInstallListener;
import app.plugin.lifecycle.PackageChangeListener;
import app.plugin.lifecycle.ProcessEventListener;

public interface DownloadPresenter extends BaseListCallback, DownloadEventListener, PackageChangeListener, AppInstallListener, ProcessEventListener {
}
