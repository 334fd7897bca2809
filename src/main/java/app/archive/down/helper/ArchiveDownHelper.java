/*
 * Downloads a cloud archive for a game behind a cancellable progress dialog, then reports success
 * to several listeners. startDownload fills an UnzipTask and hands it to loadConfig. onConfigReady
 * either finishes at once for a complete floating archive already on disk, or queues the dialog
 * and starts DownloadHelper.c with a callback. The task is the shared state: the downloader polls
 * its isFinished flag, the cancel button sets it, and the main-thread runnables read its dialog
 * and throttle timestamp. On success, finishDownload may report a share download before
 * handleSuccess notifies everyone.
 */
package app.archive.down.helper;

import android.app.Activity;
import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;

import app.archive.download2.ArchiveHelper;
import app.archive.model.ArchiveInfo;
import app.archive2.ArchiveCategory;
import app.archive2.ArchiveFileUtils;
import app.archive2.ArchiveType;
import app.auth.AuthManager;
import app.bridge2.ArchiveBridge;
import app.callback4.PlaybackCallback;
import app.config7.LightPlayCache;
import app.aspect.TaskExecutor;
import app.dialog.archive.DlgArchiveProgress;
import app.download.task.unzip.UnzipTask;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;
import app.listener.archive.ArchiveListenerRegistry;
import app.space.request.archive.ArchiveShareDownloadRequest;
import app.ui.helper.DialogManager;
import app.ui.helper.DownloadHelper;
import app.util.GameLog;
import app.virtual.floating.manager.FloatingProxyManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArchiveDownHelper<T> extends ArchiveHelper<T> {
    @Override
    public void onConfigReady(final UnzipTask task) {
        // The target file is resolved first because both the on-disk check and the download use
        // it.
        task.targetFile = ArchiveFileUtils.getArchiveFile(task.appTask);
        // A complete floating archive already on disk needs no download
        if (task.targetFile.exists() && task.targetFile.length() == task.appTask.archiveSize && ArchiveCategory.TYPE_VS_FLOAT.equals(task.downloadType)) {
            handleSuccess(task);
            return;
        }
        // readBytes holds the expected total size and serves only as the progress maximum in
        // notifyProgress, not as a count of bytes read.
        task.readBytes = task.appTask.archiveSize;
        // The dialog is queued before the download starts, because the progress and failure
        // runnables dereference task.unzipProgress.
        scheduleDialog(task);
        DownloadHelper.c(task.appTask.archiveUrl, task.targetFile, new PlaybackCallback() {
            @Override
            public void onFailed() {
                task.isError = true;
                // Failure handling is posted to the main thread because it closes the dialog and
                // shows a toast.
                ArchiveDownHelper.this.notifyFailure(task);
            }

            @Override
            public void onUpdate(long downloadSuccess, long downloadFailure, boolean isSuccess) {
                ArchiveDownHelper.this.notifyProgress(task, downloadSuccess, downloadFailure, isSuccess);
            }

            @Override
            public boolean isCancelled() {
                // The downloader polls this; cancelDownload sets isFinished, so pressing the
                // dialog button stops the transfer.
                return task.isFinished;
            }
        });
    }

    private void notifyFailure(final UnzipTask task) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                task.unzipProgress.dismiss();
                task.finish();
                // cancelDownload sets isFinished before finishing the task, so a cancelled
                // download shows the cancel toast and any other failure shows the fail toast.
                if (task.isFinished) {
                    ToastUtils.getInstance().showShortToast(R.string.toast_archive_down_cancel);
                } else {
                    ToastUtils.getInstance().showShortToast(R.string.toast_archive_down_fail);
                }
            }
        });
    }

    private void notifyProgress(final UnzipTask task, final long downloadSuccess, final long downloadFailure, final boolean isSuccess) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                GameLog.infoAll("downloadSuccess", downloadSuccess, task.readBytes);
                long targetMilliseconds = System.currentTimeMillis();
                // Throttle progress updates to one every 50 ms
                if (targetMilliseconds - task.startMillis > 50) {
                    // Example: with the last draw at 1000 ms, a callback at 1030 ms is skipped and
                    // one at 1060 ms draws, so the final byte count may never be drawn before the
                    // dialog closes.
                    task.startMillis = targetMilliseconds;
                    task.unzipProgress.updateProgress(downloadSuccess, task.readBytes);
                }
                // Completion is checked outside the throttle, so a success callback is never
                // dropped even when its progress draw is skipped.
                if (isSuccess) {
                    ToastUtils.getInstance().showShortToast(R.string.toast_archive_down_success);
                    task.unzipProgress.dismiss();
                    ArchiveDownHelper.this.finishDownload(task);
                }
            }
        });
    }

    /**
     * Shows the floating action for the archive's cache key and tells the bridge and listener
     * registry, then the caller's listener; it runs both for the on-disk shortcut and after a real
     * download.
     */
    private void handleSuccess(UnzipTask task) {
        String cacheKey = task.appTask.getCacheKey();
        FloatingProxyManager.getInstance().showFloatingAction("", cacheKey);
        ArchiveBridge.getInstance().onArchiveDownloaded(cacheKey);
        ArchiveListenerRegistry.getInstance().onArchiveDownSuccessById(cacheKey);
        if (task.actionListener != null) {
            try {
                task.actionListener.onDownloadSuc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void scheduleDialog(UnzipTask task) {
        ThreadUtils.runOnMainThread(new DownloadRunnable(this, task));
    }

    public void startDownload(Activity activity, String gameId, ArchiveInfo appTask, ArchiveCategory downloadType, ArchiveType useType, OnArchiveActionListener listener) {
        UnzipTask task = new UnzipTask(gameId);
        task.activity = activity;
        task.sourceName = gameId;
        task.downloadType = downloadType;
        // useTypeValue is always TYPE_DOWN; the caller's useType is kept separately in
        // task.useType.
        task.useTypeValue = ArchiveType.TYPE_DOWN;
        task.appTask = appTask;
        task.useType = useType;
        // The mode read here picks the dialog theme later, through isModeOne and isModeTwo.
        task.mode = LightPlayCache.getInstance().getArchiveType(gameId);
        task.actionListener = listener;
        loadConfig(task);
    }

    /**
     * Builds and shows the progress dialog on the main thread and wires its positive button to
     * cancel the download.
     */
    public static class DownloadRunnable implements Runnable {
        public final ArchiveDownHelper helper;
        public final UnzipTask task;

        /**
         * Routes the click through TaskExecutor's around advice instead of cancelling directly, so
         * the advice decides whether cancelDownload runs.
         */
        public static class CancelClickListener implements View.OnClickListener {
            private static JoinPoint.StaticPart onClickStaticPart;

            public final DownloadRunnable runnable;

            static {
                initActionFlag();
            }

            /**
             * The static join-point part is built once when the class loads and reused for every
             * click.
             */
            private static void initActionFlag() {
                Factory lazyVar = new Factory("VSArchiveDownBaseHelper.java", CancelClickListener.class);
                onClickStaticPart = lazyVar.makeSJP("method-execution", lazyVar.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.down.VSArchiveDownBaseHelper$2$1", "android.view.View", "v", "", "void"), 91);
            }

            public CancelClickListener(DownloadRunnable downloadRunnable) {
                this.runnable = downloadRunnable;
            }

            @Override
            public void onClick(View v) {
                // The click advice runs the body in cancelDownload through CancelClickAction
                try {
                    TaskExecutor.getInstance().aroundOnClick(new CancelClickAction(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // The closure's run may throw any Throwable; sneakyThrow rethrows it unchanged
                    // without wrapping it or declaring it.
                    throw sneakyThrow(throwable);
                }
            }

            /**
             * isFinished is set first so the downloader's isCancelled poll sees the cancel, and
             * notifyFailure picks the cancel toast, before the dialogs are dismissed and the task
             * is finished.
             */
            public static final void cancelDownload(CancelClickListener cancelClickListener, View v, JoinPoint joinPoint) {
                cancelClickListener.runnable.task.isFinished = true;
                DialogManager.getInstance().dismissAll(cancelClickListener.runnable.task.activity);
                cancelClickListener.runnable.task.finish();
            }

            @SuppressWarnings("unchecked")
            private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
                throw (E) throwable;
            }
        }

        public DownloadRunnable(ArchiveDownHelper archiveDownHelper, UnzipTask task) {
            this.helper = archiveDownHelper;
            this.task = task;
        }

        @Override
        public void run() {
            // A new dialog is built for every download and stored on the task, where the callbacks
            // find it.
            this.task.unzipProgress = new DlgArchiveProgress(this.task.activity);
            this.task.unzipProgress.setUseYhTheme(this.task.isModeTwo());
            this.task.unzipProgress.setUseTkTheme(this.task.isModeOne());
            this.task.unzipProgress.setTitle(this.task.activity.getResources().getString(R.string.dlg_vs_archive_down_title));
            this.task.unzipProgress.setMessage(this.task.activity.getResources().getString(R.string.dlg_vs_archive_down_notice));
            // The positive button acts as the cancel button during the download.
            this.task.unzipProgress.setPositiveListener(new CancelClickListener(this));
            this.helper.showDialog(this.task.activity, this.task.unzipProgress);
        }
    }

    /**
     * Called on the main thread from notifyProgress once the download reports success.
     */
    public void finishDownload(UnzipTask task) {
        ArchiveInfo gameTask = task.appTask;
        // A share download is reported only when the archive has ids and is published;
        // handleSuccess runs either way.
        if (gameTask.hasIds() && gameTask.isPublished()) {
            openArchive(gameTask.shareId);
        }
        handleSuccess(task);
    }

    public void ensureDownloading(UnzipTask task) {
        if (!task.isModeTwo()) {
            task.isModeOne();
        }
    }

    /**
     * Sends a share-download request for the given id along with the current user's token.
     */
    public void openArchive(String id) {
        ArchiveShareDownloadRequest request = new ArchiveShareDownloadRequest();
        request.setId(id);
        request.setUserId(AuthManager.getInstance().getUserToken());
        request.execute();
    }
}
