package app.archive.delete;

import com.dalbera.plugin.virtual_space.ui.R;

import app.download.task.unzip.UnzipTask;
import app.dialog.archive.DlgArchiveProgress;

/**
 * Builds and shows the progress dialog on the main thread, then registers the task with the
 * helper.
 */
public class DeleteDialogRunnable implements Runnable {
    public final ArchiveDeleteBaseHelper helper;
    public final UnzipTask task;

    public DeleteDialogRunnable(ArchiveDeleteBaseHelper helper, UnzipTask task) {
        this.helper = helper;
        this.task = task;
    }

    @Override
    public void run() {
        UnzipTask task = this.task;
        task.unzipProgress = new DlgArchiveProgress(task.activity);
        UnzipTask task2 = this.task;
        // Dialog flags come from the task mode, so the mode must be set before this runs.
        task2.unzipProgress.setCompleted(task2.isModeTwo());
        UnzipTask task3 = this.task;
        task3.unzipProgress.setCancelled(task3.isModeOne());
        UnzipTask task4 = this.task;
        task4.unzipProgress.setTitle(task4.activity.getResources().getString(R.string.dlg_vs_archive_delete_title));
        UnzipTask task5 = this.task;
        task5.unzipProgress.setMessage(task5.activity.getResources().getString(R.string.dlg_vs_archive_delete_notice));
        // The positive button cancels the delete rather than confirming it.
        this.task.unzipProgress.setPositiveListener(new DeleteCancelClickListener(this));
        ArchiveDeleteBaseHelper helper = this.helper;
        UnzipTask task6 = this.task;
        ArchiveDeleteBaseHelper.runWithContext(helper, task6.activity, task6.unzipProgress);
        // Registers the task only after the dialog is shown, so the task always has a dialog to
        // track.
        ArchiveDeleteBaseHelper.dispatchTask(this.helper, this.task);
    }
}
