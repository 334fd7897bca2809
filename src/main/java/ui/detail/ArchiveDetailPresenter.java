/*
 * Archive detail contract that also listens for app installs and package changes, and binds
 * AppData, including a separate link data.
 */
package ui.detail;

import app.plugin.lifecycle.AppInstallListener;
import app.plugin.lifecycle.PackageChangeListener;
import app.download.task.AppData;

public interface ArchiveDetailPresenter extends ArchiveDetailView, AppInstallListener, PackageChangeListener {

    void bindLinkData(AppData linkData);

    void bindData(AppData data);
}
