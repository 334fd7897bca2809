/*
 * Posted to the main thread by scheduleDelete. It builds a DlgArchiveProgress for the task's
 * activity, themed by the task's mode, with the delete title and notice, and stores it in
 * task.unzipProgress. It wires the positive button to cancel, then shows the dialog and starts
 * progress polling through the helper.
 */
package app.archive.delete;

import com.dalbera.plugin.virtual_space.ui.R;

import app.download.task.unzip.UnzipTask;
import app.dialog.archive.DlgArchiveProgress;

public class DeleteDialogRunnable implements Runnable {
    public final ArchiveDeleteBaseHelper helper;
    public final UnzipTask task;

    public DeleteDialogRunnable(ArchiveDeleteBaseHelper helper, UnzipTask task) {
        this.helper = helper;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.unzipProgress = new DlgArchiveProgress(this.task.activity);
        this.task.unzipProgress.setUseYhTheme(this.task.isModeTwo());
        this.task.unzipProgress.setUseTkTheme(this.task.isModeOne());
        this.task.unzipProgress.setTitle(this.task.activity.getResources().getString(R.string.dlg_vs_archive_delete_title));
        this.task.unzipProgress.setMessage(this.task.activity.getResources().getString(R.string.dlg_vs_archive_delete_notice));
        // The positive button cancels the delete rather than confirming it.
        this.task.unzipProgress.setPositiveListener(new DeleteCancelClickListener(this));
        ArchiveDeleteBaseHelper.runWithContext(this.helper, this.task.activity, this.task.unzipProgress);
        // Polling starts only after the dialog is shown, so progress has a dialog to report to.
        ArchiveDeleteBaseHelper.dispatchTask(this.helper, this.task);
    }
}
