/*
 * Posted by ArchiveUploadCallback.onRange to push upload progress into the dialog; a paused task
 * skips the update.
 */
package app.archive.view;

public class ProgressRunnable implements Runnable {
    public final ArchiveUploadCallback uploadCallback;
    public final float progress;
    public final float total;

    public ProgressRunnable(ArchiveUploadCallback uploadCallback, float progress, float total) {
        this.uploadCallback = uploadCallback;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        if (uploadCallback.task.paused) {
            return;
        }
        // Progress is scaled by 99 and the maximum by 100, so a finished transfer shows 99%:
        // progress 1 with total 1 gives 99 of 100.
        uploadCallback.progressDialog.updateProgress((long) (99 * progress), 100L * (long) total);
    }
}
