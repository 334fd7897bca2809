/*
 * Base list fragment for archives that adds praising, uploading and sharing, and keeps item
 * holders by primary key so their action text can be refreshed. onArchiveResult fills
 * downloadTasks, and onArchiveDownSuccessById reads it when ArchiveDownSuccessDispatcher
 * (registered from initView to onDestroy) or ArchiveShareCallback reports an archive.
 * uploadArchive opens a progress dialog and starts the transfer with an ArchiveUploadCallback,
 * which then sends the share request; an ArchiveTask's paused flag is shared by the cancel button
 * and those callbacks. The static accessors hand the activity to those callback classes.
 */
package app.archive.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.R;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import app.archive.config.ArchiveTask;
import main.core.archive.dialog.ArchiveProgressDialog;
import app.archive.holder.ArchiveBaseItemHolder;
import app.archive.holder.ArchiveItemHolderDelegate;
import app.archive.util.ArchiveTransferHelper;
import app.base.ui.RecycleFragment;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import app.praise.dao.ArchiveCountDao;
import app.praise.dao.ArchiveRecordDao;
import app.util.DialogManager;
import app.util.ToastUtils;
import archive.helper.action.ArchiveDownSuccessDispatcher;
import archive.model.ArchiveListModel;
import archive.presenter.ArchiveListPresenter;
import archive.request.SharePraiseRequest;
import callback.CallbackDispatcher;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ArchiveActionView<Presenter extends ArchiveListPresenter, Adapter extends ArchiveItemHolderDelegate> extends RecycleFragment<Presenter, ArchiveBean, Adapter> implements ArchiveListModel {

    // 按主键记录的条目holder
    private HashMap<String, ArchiveBaseItemHolder> downloadTasks = new HashMap<>();

    /**
     * Returns the live map itself, raw-typed, so changes made by callers affect this fragment's
     * lookups.
     */
    public static HashMap getDownloadTasks(ArchiveActionView view) {
        return view.downloadTasks;
    }

    /**
     * This and the four accessors below all return the same activity field, each serving a
     * different dialog or toast call site.
     */
    public static Activity getActivityForCancel(ArchiveActionView view) {
        return view.activity;
    }

    public static Activity getActivityForDialogError(ArchiveActionView view) {
        return view.activity;
    }

    public static Activity getActivityForShareSuccess(ArchiveActionView view) {
        return view.activity;
    }

    public static Activity getActivityForShareFail(ArchiveActionView view) {
        return view.activity;
    }

    public static Activity getActivityForRetryFail(ArchiveActionView view) {
        return view.activity;
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Registration here is undone in onDestroy, so a destroyed fragment no longer receives
        // download-success events.
        adapter.setListener(this);
        ArchiveDownSuccessDispatcher.getInstance().add(this);
    }

    @Override
    public void onArchiveDownSuccessById(String shareId) {
        // Callers pass a primary key, as stored by onArchiveResult; a key with no registered
        // holder is ignored.
        ArchiveBaseItemHolder holder = downloadTasks.get(shareId);
        if (holder == null) {
            return;
        }
        holder.updateActionText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArchiveDownSuccessDispatcher.getInstance().remove(this);
    }

    @Override
    public void onArchiveSelected(final ArchiveBean archive) {
        // Sends a praise for the archive's shareId; the local count, records and toast change only
        // in the callbacks below.
        SharePraiseRequest request = new SharePraiseRequest();
        request.setShareId(archive.shareId);
        request.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> error) {
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_archive_praise_fail);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> value) {
                // The count is bumped before it is stored, so an archive at 4 praises is saved and
                // shown as 5; the shareId record is what isShared reads.
                archive.zanCount++;
                ArchiveRecordDao.insertArchive(archive.shareId);
                ArchiveCountDao.getInstance().insertArchiveCount(archive.shareId, archive.zanCount);
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_archive_praise_success);
                // The lookup uses the primary key, as onArchiveResult stores it, not shareId; with
                // no holder the item is not rebound.
                ArchiveBaseItemHolder holder = downloadTasks.get(archive.getPrimaryKey());
                if (holder == null) {
                    return;
                }
                holder.onBindComplete();
            }
        });
        request.execute();
    }

    @Override
    public void onArchiveResult(ArchiveBean archive, ArchiveBaseItemHolder holder) {
        // A later holder for the same key replaces the earlier one.
        downloadTasks.put(archive.getPrimaryKey(), holder);
    }

    /**
     * 上传归档组件
     *
     * @param archiveBean 归档bean
     * @param path        待上传的文件路径
     * @param shareName   分享名称
     * @param text        上传的描述
     */
    public void uploadArchive(ArchiveBean archiveBean, String path, String shareName, String text) {
        // paused on this task is shared by the cancel listener, ArchiveUploadCallback and
        // ProgressRunnable, which check it to skip the share request and further progress updates.
        ArchiveTask task = new ArchiveTask();
        ArchiveProgressDialog dialog = new ArchiveProgressDialog(activity);
        dialog.setUseYhTheme(false);
        dialog.setUseTkTheme(true);
        dialog.setTitle(LibApplication.instance.getResources().getString(R.string.playmods_dlg_vs_archive_upload_title));
        dialog.setMessage(LibApplication.instance.getResources().getString(R.string.playmods_dlg_vs_archive_upload_notice_pack));
        dialog.setCancelCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View v, BaseAlertDialog dialog) {
                // Cancel marks the task paused, tells the user and closes the progress dialog;
                // later progress and args events then see paused and stop there.
                task.paused = true;
                ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_archive_upload_cancel);
                DialogManager.getInstance().dismissByClass(getActivityForCancel(ArchiveActionView.this), ArchiveProgressDialog.class);
            }
        });
        DialogManager.getInstance().addDialog(activity, dialog);
        // output goes to both the transfer and ArchiveUploadCallback, which takes its first entry
        // as the share cover.
        ArrayList<String> output = new ArrayList<>();
        ArchiveTransferHelper.transferMedia(activity, path, output, new ArchiveUploadCallback(ArchiveActionView.this, task, archiveBean, output, shareName, text, dialog));
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isShared(ArchiveBean archive) {
        return ArchiveRecordDao.hasArchive(archive.shareId);
    }

    @Override
    public void U2(Context context) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void u5(Context context, ArchiveBean archive) {

    }

    @Override
    public boolean isDownloading() {
        return false;
    }

    @Override
    public void T0(Context context, ArchiveBean archive) throws NoSuchMethodException {

    }

    @Override
    public boolean isInstalled() {
        return false;
    }

    @Override
    public boolean isUnzipping() {
        return false;
    }

    @Override
    public void a1(ArchiveBean archive) throws NoSuchMethodException {

    }

    @Override
    public void G3(Context context, ArchiveBean archive) throws NoSuchMethodException {

    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void onShared(String archiveId, ArchiveBean archive) {

    }

    @Override
    public void onArchiveRemoved(ArchiveBean archive) {

    }
}
