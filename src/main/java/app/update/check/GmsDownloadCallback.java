/*
 * Handles the download of a single entry started by installGms. On completion it clears selected
 * and installs the downloaded file, handing the outcome to GmsInstallCallback. On failure it
 * clears selected and calls the listener's onLoad. Intermediate progress is ignored.
 */
package app.update.check;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.callback4.PlaybackCallback;
import app.plugin.download.RefreshListener;
import app.update.model.AppFileInfo;

public class GmsDownloadCallback implements PlaybackCallback {
    public final EnvManager outer;
    public final AppFileInfo appFile;
    public final RefreshListener listener;

    public GmsDownloadCallback(EnvManager outer, AppFileInfo appFile, RefreshListener listener) {
        this.outer = outer;
        this.appFile = appFile;
        this.listener = listener;
    }

    @Override
    public void onFailed() {
        appFile.selected = false;
        if (listener != null) {
            listener.onLoad();
        }
    }

    @Override
    public void onUpdate(long size, long finish, boolean isComplete) {
        if (isComplete) {
            appFile.selected = false;
            // localFile was set by downloadFile before the download began, so it names the
            // finished file.
            UIApp.getInstance().installGmsPackage(appFile.localFile, new GmsInstallCallback(this));
        }
    }

    @Override
    public boolean isCancelled() {
        return !appFile.selected;
    }
}
