/*
 * Runs a dialog that checks, downloads and installs a set of framework packages, moving between
 * idle, progress, success and failed pages. A sure click from idle or failed starts
 * scanInstallQueue on a background executor, which rebuilds the added and removed queues and the
 * byte totals in progressData. installNextItem then hands the head item to tryInstallItem, whose
 * InstallTaskCallback and GmsInstallCallback remove it after a good install and call
 * installNextItem again. When both queues are empty a fresh scan runs, and an empty scan shows
 * success. Worker threads change the page only through posts to mainHandler.
 */
package virtualspace.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.widget.custom.CustomProgress;

import app.callback4.PlaybackCallback;
import app.memorysearch.fragment.FeedbackPagerFragment;
import app.host.util.PackageUtils;
import app.host.util.ThreadUtils;
import app.plugin.download.TaskStage;
import app.ui.helper.ContextUtils;
import app.ui.helper.DownloadHelper;
import app.ui.helper.HandlerUtils;
import app.ui.span.ClickSpanMovement;
import app.ui.span.ColorClickSpan;
import app.ui.span.SpanClickListener;
import app.update.check.EnvManager;
import app.update.model.AppFileInfo;
import app.update.model.UpdateSummary;
import app.update.model.VirtualEnvConfig;
import app.util.ExecutorManager;

import java.io.File;

/**
 * VS 依赖安装/更新弹窗。
 * <p>
 * 页面状态：
 * - IDLE：安装/更新/取消确认页
 * - PROGRESS：下载安装进度页
 * - SUCCESS：安装成功页
 * - FAILED：安装失败页（点重试重新扫描）
 * 按钮含义以页面逻辑为准：
 * - 初始阶段：安装/更新/取消
 * - 失败阶段：重试/取消
 * - 安装成功阶段：启动游戏或我知道了
 */
public class DlgVsInstallExt extends BaseAlertDialog {

    /**
     * 弹窗空闲/确认态。
     */
    private static final int STATE_IDLE = 0;
    /**
     * 弹窗安装中/进度态。
     */
    private static final int STATE_PROGRESS = 1;
    /**
     * 弹窗安装成功态。
     */
    static final int STATE_SUCCESS = 2;
    /**
     * 弹窗下载/安装失败态。
     */
    private static final int STATE_FAILED = -1;

    private static final String TAG = DlgVsInstallExt.class.getSimpleName();

    /**
     * 是否为更新流程。
     */
    private boolean isUpdateMode = false;

    /**
     * 今日不再提示。
     */
    private boolean notShowToday = false;

    /**
     * 安装成功页是否显示“启动游戏”按钮文案。
     */
    private boolean startGameAfterInstall = true;

    /**
     * Current page, one of the STATE_ constants; only setState writes it, and a change shows only
     * after applyStateUi runs on the main thread.
     */
    private int state = STATE_IDLE;

    /**
     * Optional; dismissAndCallback skips it when null, and getCallback exposes it to other classes
     * in this package.
     */
    private InstallCallback callback;

    /**
     * 外部安装配置。
     */
    private VirtualEnvConfig installConfig = EnvManager.getInstance().getEnvResponse();
    /**
     * 安装进度数据。
     */
    private UpdateSummary progressData = installConfig.updateSummary;
    /**
     * 安装失败的文件信息。
     */
    private AppFileInfo pendingItem;
    /**
     * 当前是否处于失败态。
     */
    private boolean hasFailed;

    /**
     * 进度页 loading 条。
     */
    private CustomProgress progressBar;
    /**
     * 说明文本。
     */
    private TextView contentView2;
    /**
     * 确认按钮。
     */
    private TextView sureButton;
    /**
     * 辅助文案。
     */
    private TextView noticeView;
    /**
     * 取消按钮。
     */
    private TextView cancelButton;
    /**
     * 操作按钮区域。
     */
    private View buttonLayout;
    /**
     * 分割线。
     */
    private View dividerLine;
    /**
     * 今日不再提示。
     */
    private TextView notShowButton;

    public DlgVsInstallExt(Context context) {
        super(context);
    }

    /**
     * Chooses the label of the not-show toggle; it is read only in updateNotShowVisibility, which
     * runs from onViewBound.
     */
    public void setNotShowToday(boolean notShowToday) {
        this.notShowToday = notShowToday;
    }

    public void setCallback(InstallCallback callback) {
        this.callback = callback;
    }

    /**
     * Chooses the sure and cancel labels of the success page; applyStateUi reads it each time that
     * page is drawn.
     */
    public void setStartGameAfterInstall(boolean startGameAfterInstall) {
        this.startGameAfterInstall = startGameAfterInstall;
    }

    /**
     * Read by getInstallMessage and updateNotShowVisibility only inside onViewBound, so it must be
     * set before the views are bound; applyStateUi reads it again on every idle redraw.
     */
    public void setUpdateMode(boolean updateMode) {
        isUpdateMode = updateMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_install_ext;
    }

    @Override
    public void onViewBound(View rootView) {
        progressBar = rootView.findViewById(R.id.dlg_vs_install_ext_progress);
        progressBar.setTextColor(context.getResources().getColor(R.color.color_common_white));
        progressBar.setShadowLayer(context.getResources().getColor(R.color.color_red));
        progressBar.setShaderColor(context.getResources().getColor(R.color.color_red));
        cancelButton = rootView.findViewById(R.id.dlg_vs_two_btn_cancel);
        cancelButton.setOnClickListener(new DlgVsInstallExtCancelClickListener(this));
        contentView2 = rootView.findViewById(R.id.dlg_vs_install_ext_content);
        sureButton = rootView.findViewById(R.id.dlg_vs_two_btn_sure);
        sureButton.setOnClickListener(new DlgVsInstallExtSureClickListener(this));
        noticeView = rootView.findViewById(R.id.dlg_vs_install_ext_notice);
        buttonLayout = rootView.findViewById(R.id.dlg_two_btn);
        dividerLine = rootView.findViewById(R.id.layout_line);
        notShowButton = rootView.findViewById(R.id.dlg_vs_install_ext_notshow_notice);
        notShowButton.setOnClickListener(new DlgVsInstallExtNotShowClickListener(this));
        // The initial message is set before applyStateUi because the success page overwrites this
        // same view with its own text.
        contentView2.setText(getInstallMessage());
        updateNotShowVisibility();
        // Every view used by the state pages is bound above, so the first render can touch the
        // bar, buttons and notice.
        applyStateUi();
    }

    public void onSureClick() {
        // PROGRESS has no case, so a tap while installing does nothing; its button layout is
        // hidden in that state anyway.
        switch (state) {
            case STATE_SUCCESS: {
                dismissAndCallback();
            }
            break;
            case STATE_FAILED:
            case STATE_IDLE: {
                // Idle and failed share one entry point, so a retry runs exactly the same steps as
                // the first install.
                startQueueOrFinish();
            }
            break;
        }
    }

    /**
     * 关闭弹窗并回调外部。
     */
    private void dismissAndCallback() {
        // Dismisses first; the callback is optional and skipped when none was set.
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * 根据当前模式返回初始提示文案。
     *
     * @return 展示文案
     */
    private String getInstallMessage() {
        if (isUpdateMode) {
            // Update mode fills the string resource with the update description from the config;
            // install mode uses a fixed string.
            return UIApp.getInstance().getString(R.string.dlg_vs_gms_update_content, installConfig.googleFrameworkUpdateContent);
        }
        return getStringById(R.string.dlg_vs_gms_install_content);
    }

    /**
     * 切到主线程，按进度刷新状态和 UI。
     *
     * @param itemDownloaded 当前累计进度；小于 0 表示仅刷新状态
     */
    private void dispatchProgress(final long itemDownloaded) {
        // Called from worker threads, so all state and view changes are posted to mainHandler;
        // once installedTime reaches remoteTime the page becomes success whatever itemDownloaded
        // is.
        ThreadUtils.post(mainHandler, new Runnable() {
            @Override
            public void run() {
                if (progressData.installedTime >= progressData.remoteTime) {
                    setState(DlgVsInstallExt.this, STATE_SUCCESS);
                    applyStateUi();

                } else {
                    setState(DlgVsInstallExt.this, STATE_PROGRESS);
                    // A negative value redraws the whole progress page from installedTime;
                    // otherwise only the bar moves, e.g. installedTime 40 plus 15 downloaded gives
                    // itemDownloaded 55, shown as 55 of a remote total of 100.
                    if (itemDownloaded < 0) {
                        applyStateUi();
                    } else {
                        updateProgressBar(DlgVsInstallExt.this, itemDownloaded);
                    }
                }
            }
        });
    }

    /**
     * 把当前页面切到失败态。
     */
    private void applyFailedState() {
        // Posted to mainHandler, so callers on any thread can switch the page to failed.
        ThreadUtils.post(mainHandler, new Runnable() {
            @Override
            public void run() {
                setState(DlgVsInstallExt.this, STATE_FAILED);
                applyStateUi();
            }

        });
    }

    /**
     * 安装全部完成后补一次成功态 UI。
     */
    private void postInstallSuccess() {
        // Reached from the background scan when nothing is left to add or reinstall; it sets
        // SUCCESS without comparing the byte totals.
        HandlerUtils.post(mainHandler, new Runnable() {
            @Override
            public void run() {
                setState(DlgVsInstallExt.this, STATE_SUCCESS);
                applyStateUi();
            }
        });
    }

    /**
     * 生成失败页带点击链接的提示文案。
     */
    private void showFailureNotice() {
        // The notice is three resource strings in a row, with only the middle one clickable and
        // underlined.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(UIApp.getInstance().getString(R.string.dlg_vs_notice_install_ext_fail_notice_1));
        ColorClickSpan clickSpan = new ColorClickSpan(new SpanClickListener() {
            @Override
            public void onSpanClick() {
                // pendingItem is null when the failure came from an empty file list, so the link
                // then does nothing.
                if (pendingItem != null) {
                    PackageInfo packageInfo = null;
                    // Any exception while reading the archive is swallowed and leaves packageInfo
                    // null; help still opens with just the package name.
                    try {
                        packageInfo = PackageUtils.getArchivePackageInfo(pendingItem.localFile.getAbsolutePath());
                    } catch (Exception e) {
                    }
                    FeedbackPagerFragment.startHelp(context, pendingItem.packageName, packageInfo, true);
                }
            }

        }) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        ContextUtils.appendSpan(builder, clickSpan, getAppResources().getString(R.string.dlg_vs_notice_install_ext_fail_notice_2));
        builder.append(getAppResources().getString(R.string.dlg_vs_notice_install_ext_fail_notice_3));
        // The movement method lets taps on the text reach the click span.
        noticeView.setMovementMethod(ClickSpanMovement.shared());
        noticeView.setText(builder);
    }

    /**
     * 当前状态下是否需要显示“今日不再提示”开关。
     */
    private void updateNotShowVisibility() {
        // Shown only in update mode while EnvManager has no GMS config; being private and called
        // only from onViewBound, its label reflects notShowToday at bind time.
        if (isUpdateMode && !EnvManager.getInstance().hasGmsConfig()) {
            notShowButton.setVisibility(View.VISIBLE);
            notShowButton.setText(notShowToday ? R.string.dlg_vs_today_not_show : R.string.dlg_vs_today_not_show_2);
        } else {
            notShowButton.setVisibility(View.GONE);
        }
    }

    /**
     * 第一个按钮：初始时是安装/更新，失败后是重试安装。
     */
    private void startQueueOrFinish() {
        // 当前失败时，重试只是重新开始“校验 -> 下载 -> 安装”
        // 不负责恢复之前失败的是哪个 item
        if (installConfig.googleFrameworkFiles == null || installConfig.googleFrameworkFiles.isEmpty()) {
            // With no framework files there is nothing to install, so the page fails at once with
            // no item for the help link.
            pendingItem = null;
            applyFailedState();
            return;
        }
        // Buttons are hidden on the click thread before the background scan starts, so a second
        // tap cannot start another scan.
        buttonLayout.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
        scanInstallQueue();
    }

    /**
     * 刷新进度条 UI。
     *
     * @param itemDownloaded 当前累计进度
     */
    private void showProgress(final long itemDownloaded) {
        // Moves only the bar, using the caller's running byte count rather than installedTime, and
        // leaves state unchanged.
        hasFailed = false;
        noticeView.setVisibility(View.VISIBLE);
        noticeView.setText(R.string.dlg_vs_notice_install_progress_notice);
        progressBar.updateProgress(itemDownloaded, progressData.remoteTime);
        progressBar.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
    }

    /**
     * 统一刷新当前状态对应的 UI。
     */
    private void applyStateUi() {
        switch (state) {
            case STATE_IDLE: {
                // Every page except failed clears hasFailed.
                hasFailed = false;
                progressBar.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                noticeView.setVisibility(View.GONE);
                dividerLine.setVisibility(View.VISIBLE);
                sureButton.setText(isUpdateMode ? R.string.dlg_vs_notice_install_ext_update : R.string.dlg_vs_notice_install_ext_sure);
                cancelButton.setText(isUpdateMode ? R.string.dlg_vs_notice_install_ext_update_cancel : R.string.dlg_vs_notice_install_ext_cancel);
            }
            break;
            case STATE_PROGRESS: {
                hasFailed = false;
                noticeView.setVisibility(View.VISIBLE);
                noticeView.setText(R.string.dlg_vs_notice_install_progress_notice);
                // The bar shows bytes of finished items against the total, e.g. 70 of 100 right
                // after a scan.
                progressBar.updateProgress(progressData.installedTime, progressData.remoteTime);
                progressBar.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                dividerLine.setVisibility(View.GONE);
            }
            break;
            case STATE_SUCCESS: {
                hasFailed = false;
                progressBar.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                noticeView.setVisibility(View.GONE);
                dividerLine.setVisibility(View.VISIBLE);
                // Replaces the install or update message set in onViewBound.
                contentView2.setText(R.string.dlg_vs_gms_install_success);
                // Only the labels differ; a sure tap on this page always dismisses and calls
                // onConfirm.
                if (startGameAfterInstall) {
                    sureButton.setText(R.string.dlg_vs_notice_install_ext_start_game);
                    cancelButton.setText(R.string.dlg_cancel);
                } else {
                    sureButton.setText(R.string.playmods_250_dlg_vs_i_know);
                    cancelButton.setText(R.string.playmods_250_autoclick_text_cancel);
                }
            }
            break;
            case STATE_FAILED: {
                // The notice with its help link is rebuilt each time the failed page is shown.
                hasFailed = true;
                showFailureNotice();
                buttonLayout.setVisibility(View.VISIBLE);
                noticeView.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                sureButton.setText(R.string.dlg_vs_notice_install_ext_retry);
                cancelButton.setText(R.string.dlg_cancel);
            }
            break;
        }

    }

    /**
     * 把远端待装文件扫进安装队列。
     */
    private void scanInstallQueue() {
        // Runs off the main thread; it touches only progressData, the items and cached files, then
        // hands off to showInstallSuccess or installNextItem, which post their UI work.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                // 重新扫描前清空之前的待安装、待重装列表
                progressData.addedFiles.clear();
                // Both queues are rebuilt from scratch, so items left by a failed run are checked
                // again rather than resumed.
                progressData.removedFiles.clear();
                // This local state is the GMS TaskStage and shadows the dialog's own state field.
                TaskStage state = EnvManager.getInstance().getGmsState();
                // suspendedWindow always counts toward the remote total; it counts as installed
                // only in stage IDE, is queued as new in stage INSTALL, and otherwise is queued
                // for reinstall.
                AppFileInfo info = installConfig.suspendedWindow;
                long installed = 0;
                long remote = info.fileSize;
                if (state == TaskStage.IDE) {
                    installed += info.fileSize;
                } else {
                    if (state == TaskStage.INSTALL) {
                        progressData.addedFiles.add(info);
                    } else {
                        progressData.removedFiles.add(info);
                    }
                }
                // Each framework file adds to the remote total; missing packages go to addedFiles,
                // installed ones whose md5 differs from recordMd5 go to removedFiles, and matching
                // ones count as installed.
                for (AppFileInfo appInfo : installConfig.googleFrameworkFiles) {
                    String packageName = appInfo.packageName;
                    remote += appInfo.fileSize;
                    if (!UIApp.getInstance().isInstall(packageName)) {
                        progressData.addedFiles.add(appInfo);
                    } else {
                        String apkMd5 = UIApp.getInstance().getApkMd5(packageName);
                        if (!TextUtils.equals(apkMd5, appInfo.recordMd5)) {
                            // A cached copy that is full size or parses as an archive is deleted
                            // before the item is queued for reinstall, so it is gone when
                            // tryInstallItem looks for a local archive.
                            File itemFile = EnvManager.getItemFile(appInfo.packageName, appInfo.versionCode);
                            if (itemFile.exists()) {
                                PackageInfo packageInfo = PackageUtils.getArchivePackageInfo(itemFile.getAbsolutePath());
                                if (itemFile.length() == appInfo.fileSize || packageInfo != null) {
                                    itemFile.delete();
                                }
                            }
                            progressData.removedFiles.add(appInfo);
                        } else {
                            installed += appInfo.fileSize;
                        }
                    }
                }
                // progressData is the config's own updateSummary, so these totals stay on that
                // object. Example: suspendedWindow of 10 in stage IDE, one missing file of 30 and
                // one matching file of 60 give remote 100, installed 70 and addedFiles holding the
                // 30-byte file.
                progressData.remoteTime = remote;
                progressData.installedTime = installed;
                // A zero total falls back to installed, and if that is also zero both become 1, so
                // the bar never gets a zero maximum and dispatchProgress sees the run as complete.
                if (progressData.remoteTime == 0) {
                    progressData.remoteTime = progressData.installedTime;
                }
                if (progressData.remoteTime == 0) {
                    progressData.remoteTime = 1;
                    progressData.installedTime = 1;
                }
                // Nothing to add or reinstall means every package matches, so success is shown
                // without any download.
                if (progressData.addedFiles.isEmpty() && progressData.removedFiles.isEmpty()) {
                    showInstallSuccess(DlgVsInstallExt.this);
                } else {
                    installNextItem();
                }
            }
        });
    }

    /**
     * 开始安装指定设备包。
     *
     * @param item 设备包
     */
    private void startInstallItem(AppFileInfo item) {
        // The boolean from tryInstallItem is dropped; progress, completion and failure arrive only
        // through the InstallTaskCallback built here.
        tryInstallItem(item, new InstallTaskCallback(this, item));
    }

    /**
     * 先处理 added，再处理 removed；都为空时重新扫描。
     */
    private boolean installNextItem() {
        // Redraws the progress page first; if installedTime already reaches remoteTime this shows
        // success even while items remain queued.
        dispatchProgress(-1);
        if (!progressData.addedFiles.isEmpty()) {
            // Items stay at the head of their list until GmsInstallCallback removes them after a
            // good install, so a failure leaves the same item first; added items always go before
            // removed ones.
            AppFileInfo item = progressData.addedFiles.get(0);
            startInstallItem(item);
            return true;
        }
        if (!progressData.removedFiles.isEmpty()) {
            AppFileInfo item = progressData.removedFiles.get(0);
            startInstallItem(item);
            return true;
        }
        // Both lists empty: rescan to compare with what is actually installed, which shows success
        // when nothing differs or queues what still does; the result is always true.
        scanInstallQueue();
        return true;
    }

    /**
     * 尝试安装本地包，不存在则先下载。
     *
     * @param item 设备包
     * @param onUpdate 下载进度回调
     * @return 当前是否命中本地包并直接安装
     */
    private boolean tryInstallItem(final AppFileInfo item, PlaybackCallback onUpdate) {
        // selected marks an item whose download is in flight; a second request for it starts
        // nothing and returns false.
        if (item.selected) {
            return false;
        }
        final File localFile = EnvManager.getItemFile(item.packageName, item.versionCode);
        // Stored on the item because InstallTaskCallback installs from it and the failure help
        // link reads it.
        item.localFile = localFile;
        PackageInfo packageInfo = PackageUtils.getArchivePackageInfo(localFile.getAbsolutePath());
        // 本地包有效则直接回调完成，进入安装
        if (packageInfo != null) {
            // Reported as a finished 1-of-1 download on an executor thread, so InstallTaskCallback
            // adds the item's full fileSize and installs it just as after a real download.
            ExecutorManager.getInstance().runCached(new Runnable() {
                @Override
                public void run() {
                    onUpdate.onUpdate(1, 1, true);
                }
            });
            return true;
        }
        // Set before the download starts; InstallTaskCallback.isCancelled returns !selected, so
        // the download counts as live only while this flag stays set.
        item.selected = true;
        DownloadHelper.c(item.downloadUrl, localFile, onUpdate);
        return false;
    }
    /**
     * These static accessors give the listener and callback classes in this package direct access
     * to private members, with no checks of their own.
     */
    public static InstallCallback getCallback(DlgVsInstallExt dialog) {
        return dialog.callback;
    }

    public static int getState(DlgVsInstallExt dialog) {
        return dialog.state;
    }

    public static void showInstallSuccess(DlgVsInstallExt dialog) {
        dialog.postInstallSuccess();
    }

    /**
     * Only stores the value and returns it; the page changes when applyStateUi next runs.
     */
    public static int setState(DlgVsInstallExt dialog, int state) {
        dialog.state = state;
        return state;
    }

    public static UpdateSummary getProgressData(DlgVsInstallExt dialog) {
        return dialog.progressData;
    }

    public static void applyStateUi(DlgVsInstallExt dialog) {
        dialog.applyStateUi();
    }

    /**
     * Runs showProgress directly, so the caller must already be on the main thread.
     */
    public static void updateProgressBar(DlgVsInstallExt dialog, long progress) {
        dialog.showProgress(progress);
    }

    /**
     * Unlike updateProgressBar, this posts to the main thread and may switch the page to success
     * or redraw it fully.
     */
    public static void postProgress(DlgVsInstallExt dialog, long progress) {
        dialog.dispatchProgress(progress);
    }

    public static boolean installNextItem(DlgVsInstallExt dialog) {
        return dialog.installNextItem();
    }

    public static AppFileInfo getPendingItem(DlgVsInstallExt dialog) {
        return dialog.pendingItem;
    }

    /**
     * The failure help link reads this item when tapped, not when the notice is built.
     */
    public static AppFileInfo setPendingItem(DlgVsInstallExt dialog, AppFileInfo item) {
        dialog.pendingItem = item;
        return item;
    }

    /**
     * Only posts the failed page; the failed item must be set separately through setPendingItem.
     */
    public static void applyFailed(DlgVsInstallExt dialog) {
        dialog.applyFailedState();
    }

    public static VirtualEnvConfig getInstallConfig(DlgVsInstallExt dialog) {
        return dialog.installConfig;
    }

    /**
     * 弹窗按钮回调。
     */
    public interface InstallCallback {

        /**
         * 成功页确认，或未安装成功时点击取消后的回调。
         */
        void onConfirm();

        /**
         * 成功页点击取消的回调。
         */
        void cancel();
    }

}
