/*
 * Posted by ArchiveUploadCallback when building or sending the share request throws; it shows the
 * share-failed toast and closes the progress dialog on the action view's activity.
 */
package app.archive.view;

import com.dalbera.archive.R;

import main.core.archive.dialog.ArchiveProgressDialog;
import app.util.DialogManager;
import app.util.ToastUtils;

public class ShareFailRunnable implements Runnable {
    public final ArchiveUploadCallback uploadCallback;

    public ShareFailRunnable(ArchiveUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_share_fail);
        DialogManager.getInstance().dismissByClass(ArchiveActionView.getActivityForRetryFail(uploadCallback.actionView), ArchiveProgressDialog.class);
    }
}
