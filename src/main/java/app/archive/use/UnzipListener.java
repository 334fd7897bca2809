/*
 * Receives unzip results from the worker thread in showUseDialog and moves the user-visible
 * reactions onto the UI thread through the helper.
 */
package app.archive.use;

import app.archive.config.ArchiveTask;
import archive.callback.UnZipCallback;

public class UnzipListener implements UnZipCallback {

    public final ArchiveUseBaseHelper helper;
    public final ArchiveTask task;

    public UnzipListener(ArchiveUseBaseHelper helper, ArchiveTask task) {
        this.helper = helper;
        this.task = task;
    }

    @Override
    public void onUnZipFail() {
        // Only the toast and dialog dismissal are posted; the flag update and finishActivity below
        // run at once on the calling worker thread.
        ArchiveUseBaseHelper.postToUiThread(helper, new UnzipFailRunnable(this));
        task.running = true;
        task.finishActivity();
    }

    @Override
    public void onUnZipSuccess() {
        // All success handling, including onUseSuccess, happens later on the UI thread.
        ArchiveUseBaseHelper.postToUiThread(helper, new UnzipSuccessRunnable(this));
    }
}
