/*
 * Tracks one file of the group chain started by handleGroup. Progress is reported as bytes done
 * across the whole group: installedTime accumulates finished file sizes, and the current file's
 * progress is added on top. On completion the file is installed and InstallDoneCallback continues
 * the chain. On failure installing is cleared so a new run can start.
 */
package app.update.check;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.callback4.PlaybackCallback;
import app.plugin.download.TaskStage;
import app.update.model.AppFileInfo;
import app.update.model.UpdateSummary;

public class ItemDownloadCallback implements PlaybackCallback {
    public final EnvManager outer;
    public final TaskStage stage;
    public final UpdateSummary mainSummary;
    public final AppFileInfo localFile;

    public ItemDownloadCallback(EnvManager outer, AppFileInfo localFile, UpdateSummary mainSummary, TaskStage stage) {
        this.outer = outer;
        this.stage = stage;
        this.mainSummary = mainSummary;
        this.localFile = localFile;
    }

    @Override
    public void onFailed() {
        EnvManager.setInstalling(outer, false);
        localFile.selected = false;
        UpdateNotifier.getInstance().onProgress(mainSummary.installedTime, mainSummary.remoteTime, -1);
    }

    @Override
    public void onUpdate(long size, long finish, boolean isComplete) {
        if (isComplete) {
            localFile.selected = false;
            // For example, installedTime 300 and fileSize 200 give 500 after this file.
            // Mid-download, a size of 50 would have been reported as 350.
            mainSummary.installedTime += localFile.fileSize;
            UpdateNotifier.getInstance().onProgress(mainSummary.installedTime, mainSummary.remoteTime, 2);
            UIApp.getInstance().installGmsPackage(localFile.localFile, new InstallDoneCallback(this));
        } else {
            UpdateNotifier.getInstance().onProgress(mainSummary.installedTime + size, mainSummary.remoteTime, 2);
        }
    }

    @Override
    public boolean isCancelled() {
        return !localFile.selected;
    }
}
