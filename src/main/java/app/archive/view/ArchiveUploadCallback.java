/*
 * Event sink for one upload started by ArchiveActionView.uploadArchive, holding what the follow-up
 * share request needs. Range events post a ProgressRunnable, message events close the progress
 * dialog, and an args event sends a ShareArchiveRequest whose result goes to ArchiveShareCallback.
 * Once the cancel button sets the task's paused flag, args events send nothing and posted progress
 * is dropped.
 */
package app.archive.view;

import com.dalbera.archive.bean.ArchiveBean;

import archive.request.ShareArchiveRequest;
import app.archive.config.ArchiveTask;
import main.core.archive.dialog.ArchiveProgressDialog;
import app.callback4.EmptyEventSink;
import app.util.DialogManager;

import java.util.List;

/**
 * 文件上传结束后申请分享
 */
public class ArchiveUploadCallback extends EmptyEventSink {
    public final ArchiveActionView actionView;

    public final ArchiveTask task;

    public final ArchiveBean archive;

    /**
     * Output list from the transfer; entry 0 must be a String and becomes the share cover.
     */
    public final List list;

    public final String shareName;

    public final String description;

    public final ArchiveProgressDialog progressDialog;

    public ArchiveUploadCallback(ArchiveActionView actionView, ArchiveTask task, ArchiveBean archive, List list, String shareName, String description, ArchiveProgressDialog progressDialog) {
        this.actionView = actionView;
        this.task = task;
        this.archive = archive;
        this.list = list;
        this.shareName = shareName;
        this.description = description;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onMessage(int code, String result) {
        // Every message event closes the progress dialog, whatever its code and even after a
        // cancel.
        DialogManager.getInstance().dismissByClass(ArchiveActionView.getActivityForDialogError(actionView), ArchiveProgressDialog.class);
    }

    @Override
    public void onArgs(int code, Object[] args) {
        if (task.paused) {
            return;
        }
        try {
            ShareArchiveRequest request = new ShareArchiveRequest();
            request.setArchiveId(archive.archiveId);
            // An empty list or a non-String first entry throws here and lands in the catch, which
            // posts ShareFailRunnable instead of sending the request.
            request.setArchiveCover((String) list.get(0));
            request.setShareName(shareName);
            request.setDescription(description);
            request.withCallback(new ArchiveShareCallback(ArchiveUploadCallback.this));
            request.execute();
        } catch (Exception e) {
            // 分享请求失败，显示分享失败
            actionView.post(new ShareFailRunnable(ArchiveUploadCallback.this));
        }
    }

    @Override
    public void onRange(int type, float progress, float total) {
        // 进度按99%显示
        actionView.post(new ProgressRunnable(ArchiveUploadCallback.this, progress, total));
    }
}
