/*
 * Runs on the main thread from prepareUpload. It creates the upload progress dialog, stores it in
 * task.unzipProgress, themes it by the task's mode and sets its texts. It then makes
 * CancelUploadClickListener the cancel action, shows the dialog and starts progress polling
 * through the helper's static bridges.
 */
package app.archive.down.action;

import com.dalbera.plugin.virtual_space.ui.R;

import app.dialog.archive.DlgArchiveProgress;
import app.download.task.unzip.UnzipTask;

public class ShowUploadDialogTask implements Runnable
{
    public final ArchiveUploadBaseHelper helper;
    public final UnzipTask task;
    
    public ShowUploadDialogTask(final ArchiveUploadBaseHelper helper, final UnzipTask task) {
        this.helper = helper;
        this.task = task;
    }
    
    @Override
    public void run() {
        (this.task.unzipProgress = new DlgArchiveProgress(this.task.activity)).setUseYhTheme(this.task.isModeTwo());
        // With neither mode set, both theme flags are false.
        this.task.unzipProgress.setUseTkTheme(this.task.isModeOne());
        this.task.unzipProgress.setTitle(this.task.activity.getResources().getString(R.string.dlg_vs_archive_upload_title));
        this.task.unzipProgress.setMessage(this.task.activity.getResources().getString(R.string.dlg_vs_archive_upload_notice_pack));
        this.task.unzipProgress.setPositiveListener(new CancelUploadClickListener(this));
        ArchiveUploadBaseHelper.callShowDialog(this.helper, this.task.activity, this.task.unzipProgress);
        ArchiveUploadBaseHelper.runTask(this.helper, this.task);
    }
}
