/*
 * Handles the result of the share request sent by ArchiveUploadCallback by updating the uploaded
 * archive's shareFlag, refreshing its list item through the action view and closing dialogs.
 */
package app.archive.view;

import com.dalbera.archive.R;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.bean.EntityResponseBean;

import main.core.archive.dialog.ArchiveProgressDialog;
import app.util.DialogManager;
import app.util.ToastUtils;
import callback.CallbackDispatcher;

public class ArchiveShareCallback extends CallbackDispatcher<String> {
    public final ArchiveUploadCallback uploadCallback;

    public ArchiveShareCallback(ArchiveUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onFailure(EntityResponseBean<String> error) {
        // Error code 200003 gets the same state update as success, shareFlag 2 plus an item
        // refresh, but a distinct toast; any other error only shows a toast.
        if (error.code == 200003) {
            // 已经分享过了
            uploadCallback.archive.shareFlag = 2;
            uploadCallback.actionView.onArchiveDownSuccessById(uploadCallback.archive.getPrimaryKey());
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_share_fail_reason_shared);
        } else {
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_share_fail);
        }
        // Failure closes only the ArchiveProgressDialog, whereas success below closes every dialog
        // on the activity.
        DialogManager.getInstance().dismissByClass(ArchiveActionView.getActivityForShareFail(uploadCallback.actionView), ArchiveProgressDialog.class);
    }

    @Override
    public void onSuccess(EntityResponseBean<String> value) {
        // 分享成功结束
        uploadCallback.archive.shareFlag = 2;
        // The refresh goes through onArchiveDownSuccessById with the primary key, the same key the
        // view's holder map uses.
        uploadCallback.actionView.onArchiveDownSuccessById(uploadCallback.archive.getPrimaryKey());
        // 分享成功了
        ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_share_success);
        DialogManager.getInstance().dismissAll(ArchiveActionView.getActivityForShareSuccess(uploadCallback.actionView));
    }

    @Override
    public void onFinish(EntityResponseBean<String> response) {

    }
}
