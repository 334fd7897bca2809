/*
 * Downloads an archive described by an ArchiveBean, shows its progress in a dialog and reports
 * share status to the server. startWithOptions packs the arguments into an ArchiveTask, which
 * carries all per-download state. onDownloadSuccess either opens a matching local file or starts
 * Downloader.download. The cancel button and the download callback share task.paused: cancel sets
 * it, and the callback then stops reporting and tells Downloader the task is cancelled. UI work is
 * posted through runOnUiThread, and a completed download ends in onDownloadFinished, which reports
 * success and notifies listeners.
 */
package app.archive.download;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.R;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;

import app.archive.aidl.OnArchiveActionListener2;
import app.archive.config.ArchiveScope;
import app.archive.config.ArchiveTask;
import app.archive.config.ArchiveType;
import app.callback4.ItemClickListener;
import app.callback4.PlaybackCallback;
import app.dialog2.BaseAlertDialog;
import app.download4.Downloader;
import app.util.DialogManager;
import app.util.ToastUtils;
import archive.helper.action.ArchiveActionBaseHelper;
import archive.helper.action.ArchiveDownSuccessDispatcher;
import archive.helper.action.ArchiveFiles;
import archive.helper.action.ArchiveUpdateDispatcher;
import archive.request.ShareStatusRequest;
import callback.CallbackDispatcher;
import main.core.archive.dialog.ArchiveProgressDialog;

/**
 * 存档下载器
 *
 * @param <T> 存档文件数据类型
 */
public abstract class ArchiveDownloader<T> extends ArchiveActionBaseHelper<T> {
    /**
     * 显示下载进度窗口
     *
     * @param task 存档任务参数
     */
    private void showDownloadDialog(final ArchiveTask task) {
        // The dialog is built on the UI thread after this call returns, so task.progressDialog can
        // still be null when the first progress updates arrive.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                task.progressDialog = new ArchiveProgressDialog(task.context);
                task.progressDialog.setUseTkTheme(task.isEnabled());
                task.progressDialog.setTitle(LibApplication.instance.getResources()
                        .getString(R.string.playmods_dlg_vs_archive_down_title));
                task.progressDialog.setMessage(LibApplication.instance.getResources()
                        .getString(R.string.playmods_dlg_vs_archive_down_notice));
                //点击取消下载，下载过程中会检查标志位
                task.progressDialog.setCancelCallback(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        task.paused = true;
                        DialogManager.getInstance().dismissAll(task.context);
                        task.finishActivity();
                    }
                });
                // The first draw uses task.dataLength as the maximum, while later updates use
                // task.bytesTotal.
                task.progressDialog.updateProgress(0, task.dataLength);
                // Hands the new dialog to handleArchive through the static forwarder.
                callBindDialog(ArchiveDownloader.this, task, task.progressDialog);
            }
        });
    }

    private void updateProgress(final ArchiveTask task, long progress, long max,
                                final boolean result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final long current = System.currentTimeMillis();
                //在此进行过滤，减轻UI线程负载。
                if (current - task.lastProgressAt > 50L) {
                    task.lastProgressAt = current;
                    task.progressDialog.updateProgress(progress, task.bytesTotal);
                }
                // The final update dismisses the dialog and finishes the download even when the
                // throttle skipped its redraw.
                if (result) {
                    ToastUtils.getInstance()
                            .showShortToastRes(R.string.playmods_toast_archive_down_success);
                    task.progressDialog.dismiss();
                    onDownloadFinished(task);
                }
            }
        });
    }

    private void showResultToast(final ArchiveTask task) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                task.progressDialog.dismiss();
                task.finishActivity();
                // paused tells a user cancel apart from a transfer failure and picks the toast to
                // show.
                if (task.paused) {
                    ToastUtils.getInstance()
                            .showShortToastRes(R.string.playmods_toast_archive_down_cancel);
                } else {
                    ToastUtils.getInstance()
                            .showShortToastRes(R.string.playmods_toast_archive_down_fail);
                }
            }
        });
    }

    /**
     * 打开存档
     *
     * @param task 存档任务参数
     */
    public void openArchive(ArchiveTask task) {
        if (!task.isPaused()) {
            task.isEnabled();
        }
    }

    /**
     * 下载成功时的处理
     *
     * @param task 任务参数
     */
    public void onDownloadFinished(final ArchiveTask task) {
        final ArchiveBean bean = task.archiveBean;
        // Order: the share status is reported first, then other screens are told by primary key,
        // then the caller's listener is called.
        reportDownloadSuccess(task);
        ArchiveDownSuccessDispatcher.getInstance()
                .onArchiveDownSuccessById(bean.getPrimaryKey());
        if (task.listener != null) {
            // This runs on the UI thread via updateProgress, so a listener exception is caught and
            // printed rather than thrown into it.
            try {
                task.listener.onDownloadSuc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始下载时上报分享存档的下载状态
     *
     * @param task 任务参数
     */
    public void reportDownloadStart(ArchiveTask task) {
        final ArchiveBean bean = task.archiveBean;
        // Only shared, published archives are reported; status 1 marks a started download, and its
        // response is ignored.
        if (bean.isShare() && bean.isPublish()) {
            ShareStatusRequest request = new ShareStatusRequest();
            request.setShareId(bean.shareId);
            request.setStatus(1);
            request.setCallback(new CallbackDispatcher<String>() {

                @Override
                public void onSuccess(EntityResponseBean<String> response) {
                }
            });
            request.execute();
        }
    }

    /**
     * 下载成功时上报分享存档的下载状态
     *
     * @param task 任务参数
     */
    public void reportDownloadSuccess(final ArchiveTask task) {
        final ArchiveBean bean = task.archiveBean;
        if (bean.isShare() && bean.isPublish()) {
            ShareStatusRequest request = new ShareStatusRequest();
            request.setShareId(bean.shareId);
            // Status 2 marks a finished download. Only its response triggers the share update, and
            // only for a logged-in user when the task does not skip it.
            request.setStatus(2);
            request.setCallback(new CallbackDispatcher<String>() {

                @Override
                public void onSuccess(EntityResponseBean<String> response) {
                    if (LibApplication.instance.isLoggedIn()) {
                        if (!task.skipShareUpdate) {
                            ArchiveUpdateDispatcher.getInstance()
                                    .onShared(task.packageName, task.archiveBean);
                        }
                    }
                }
            });
            request.execute();
        }
    }

    @Override
    public void onDownloadSuccess(ArchiveTask task) {
        //简单判断，只要存在并且文件大小一致
        final ArchiveBean bean = task.archiveBean;
        task.outputFile = ArchiveFiles.getArchiveFile(bean);
        // A local file is reused only when it exists, its length equals bean.archiveSize and the
        // scope is TYPE_VS_FLOAT. Any other scope downloads again to the same outputFile.
        if (task.outputFile.exists() && task.outputFile.length() == bean.archiveSize
                && ArchiveScope.TYPE_VS_FLOAT.equals(task.archiveScope)) {
            openArchive(task);
        } else {
            // bytesTotal is set before the dialog is shown because every later progress draw uses
            // it as the maximum.
            task.bytesTotal = bean.archiveSize;
            showDownloadDialog(task);
            reportDownloadStart(task);
            Downloader.download(task.archiveBean.archiveUrl, task.outputFile,
                    new PlaybackCallback() {

                        @Override
                        public void onFailed() {
                            task.running = true;
                            // Shows the cancel or failure toast, dismisses the dialog and finishes
                            // the activity.
                            callShowResult(ArchiveDownloader.this, task);
                        }

                        @Override
                        public void onUpdate(long progress, long max, final boolean result) {
                            // After a cancel, progress and completion arriving through this
                            // callback are dropped.
                            if (task.paused) {
                                return;
                            }
                            if (result) {
                                callUpdateProgress(ArchiveDownloader.this, task, progress, max, result);
                            } else {
                                final long bytesSoFar = progress;
                                // Intermediate progress bypasses the 50 ms throttle and draws
                                // every update. The null check covers updates that arrive before
                                // the dialog posted by showDownloadDialog exists.
                                callRunOnUi(ArchiveDownloader.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        if (task.progressDialog != null) {
                                            task.progressDialog.updateProgress(bytesSoFar, task.bytesTotal);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public boolean isCancelled() {
                            // Returning task.paused lets Downloader see a cancel made from the
                            // dialog.
                            return task.paused;
                        }
                    });
        }
    }

    /**
     * 存档下载器，调用此方法
     *
     * @param context       当前页面的上下文
     * @param packageName   游戏包名
     * @param bean          存档的数据
     * @param archiveScope  存档的应用场景
     * @param archiveType   存档的类型
     * @param skipShareUpdate 为 true 时，下载成功后不通知分享更新
     * @param listener      结果监听器
     */
    public void startWithOptions(Context context, String packageName, ArchiveBean bean,
                                 ArchiveScope archiveScope, ArchiveType archiveType, boolean skipShareUpdate,
                                 OnArchiveActionListener2 listener) {
        ArchiveTask task = new ArchiveTask();
        task.context = context;
        task.packageName = packageName;
        task.archiveScope = archiveScope;
        task.archiveType = archiveType;
        task.archiveBean = bean;
        task.skipShareUpdate = skipShareUpdate;
        task.listener = listener;
        // skipShareUpdate is stored for reportDownloadSuccess, which reads it when the server
        // confirms the finished download.
        e(task);
    }

    /**
     * 直接下载该存档
     *
     * @param context      当前页面的上下文
     * @param packageName  游戏包名
     * @param bean         存档的数据
     * @param scope        存档的应用场景
     * @param type         存档的类型
     * @param listener     结果监听器
     */
    public void download(Context context, String packageName, ArchiveBean bean,
                         ArchiveScope scope, ArchiveType type, OnArchiveActionListener2 listener) {
        // This is startWithOptions with skipShareUpdate false, so a successful shared download
        // always triggers the share update for a logged-in user.
        startWithOptions(context, packageName, bean, scope, type, false, listener);
    }

    /**
     * These static forwarders let the anonymous callbacks reach this downloader's methods through
     * an explicit instance; each one just calls the matching method.
     */
    public static void callUpdateProgress(ArchiveDownloader downloader, ArchiveTask task,
                                          long progress, long max, boolean result) {
        downloader.updateProgress(task, progress, max, result);
    }

    public static void callRunOnUi(ArchiveDownloader downloader, Runnable action) {
        downloader.runOnUiThread(action);
    }

    public static void callShowResult(ArchiveDownloader downloader, ArchiveTask task) {
        downloader.showResultToast(task);
    }

    public static void callBindDialog(ArchiveDownloader downloader, ArchiveTask task,
                                      BaseAlertDialog storage) {
        downloader.handleArchive(task, storage);
    }
}
