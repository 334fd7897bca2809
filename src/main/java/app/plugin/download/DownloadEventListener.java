/*
 * Callbacks for a download. One call delivers five TaskStage values at once. Progress arrives as
 * bytes plus a percent, while size and transfer updates carry a speed. AppFileInfo callbacks
 * report a file added, changed, removed or finished, each flagged fromMain.
 */
package app.plugin.download;

import app.update.model.AppFileInfo;

public interface DownloadEventListener {
    void onStagesChanged(TaskStage pendingStage, TaskStage downloadStage, TaskStage forceUpdate, TaskStage updateStage, TaskStage normalUpdateStage);
    void onProgress(long current, long total, int percent);
    void onSpeedUpdate(long current, long total, int percent);
    void onFileInfoFinished(AppFileInfo info, boolean fromMain);

    /**
     * Three distinct int states in order: pending, running, done. As interface fields they are
     * implicitly public static final.
     */
    int STATE_PENDING = 1;
    int STATE_RUNNING = 2;
    int STATE_DONE = 3;

    void onSizeUpdate(long current, long total, int speed);
    void onFileInfoChanged(AppFileInfo info, boolean fromMain);
    void onFileInfoRemoved(AppFileInfo info, boolean fromMain);
    void onFileInfoAdded(AppFileInfo info, boolean fromMain);
    void onTransfer(long current, long total, int speed);
    void onStart();
}
