/*
 * Shows the prompt to install, or update to, the 32-bit plugin, and drives its download and
 * install. The constructor fixes isUpdate from UIApp, and the setters set installNow and
 * todayNotShow. onViewBound binds the views, attaches the click listeners and calls
 * refreshContent, which picks the texts from those three flags. startDownload installs at once
 * when a package file that parses is already on disk; otherwise it downloads the file and posts
 * progress to mainHandler, sending failures to showRetryUi. The click listeners hold this dialog
 * and call back into dismiss, startDownload and positiveListener.
 */
package virtualspace.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.widget.custom.CustomProgress;

import app.update.check.EnvManager;
import app.update.model.AppFileInfo;
import app.update.model.VirtualEnvConfig;
import app.host.util.PackageUtils;
import app.ui.helper.DownloadHelper;
import app.ui.helper.ContextUtils;
import app.ui.helper.HandlerUtils;
import app.ui.span.ClickSpanMovement;
import app.ui.span.ColorClickSpan;
import app.ui.span.SpanClickListener;
import app.ui.stats.StatEvents;
import app.memorysearch.fragment.FeedbackPagerFragment;
import app.util.BrowserLauncher;
import app.util.Logger2;
import app.callback4.PlaybackCallback;

import java.io.File;

/**
 * 需要下载安装32位插件的提示提示框.
 */
public class InstallExtDialog extends BaseAlertDialog {

    private static final String TAG = InstallExtDialog.class.getSimpleName();

    /**
     * 是否是更新提示框.
     */
    boolean isUpdate = false;

    /**
     * 当天不再提示.
     */
    private boolean todayNotShow = false;

    /**
     * 是否是立即安装提示框.
     */
    boolean installNow = false;

    /**
     * 包含两个按钮的布局容器.
     */
    private View twoButtons;

    /**
     * 垂直的按钮容器
     */
    private View verticalButtons;

    /**
     * 取消按钮.
     */
    private TextView cancelButton;

    /**
     * 确定按钮.
     */
    private TextView sureButton;

    /**
     * 后台下载按钮
     */
    private TextView backgroundDownloadButton;

    /**
     * 垂直方向取消按钮
     */
    private TextView cancelVerticalButton;

    /**
     * 下载进度条.
     */
    private CustomProgress progressBar;

    /*下载之后的提示文案显示*/
    private TextView noticeText;

    /**
     * 是否正在下载中
     */
    private boolean downloading;

    /**
     * 内容文案.
     */
    private TextView contentText;

    /*当天不再提示*/
    private TextView notShowNotice;

    /*更新图标*/
    private FrameLayout updateIcon;

    /*标题*/
    private TextView titleText;

    /*具体提示*/
    private TextView tipsText;

    /*版本号*/
    private TextView versionText;

    /*更新信息布局*/
    private LinearLayout updateInfoLayout;

    /*更新内容文案*/
    private TextView updateContentText;

    /**
     * isUpdate is read only here, so a later change in UIApp never reaches this dialog.
     */
    public InstallExtDialog(Context context) {
        super(context);
        isUpdate = UIApp.getInstance().hasExtUpdate();
    }

    /**
     * Read by refreshContent and by the texts set when the download is done. refreshContent uses
     * it only when isUpdate is false.
     */
    public void setInstallNow(boolean installNow) {
        this.installNow = installNow;
    }

    /**
     * Chooses only the text of the not-show notice in refreshContent. It does not set that view's
     * selected state, which NotShowClickListener toggles.
     */
    public void setTodayNotShow(boolean todayNotShow) {
        this.todayNotShow = todayNotShow;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dlg_vs_install_ext;
    }

    @Override
    public void onViewBound(View view) {
        progressBar = view.findViewById(R.id.dlg_vs_install_ext_progress);
        progressBar.setTextColor(context.getResources().getColor(R.color.color_common_white));
        progressBar.setShadowLayer(context.getResources().getColor(R.color.color_blue));
        progressBar.setShaderColor(context.getResources().getColor(R.color.color_blue));

        cancelButton = view.findViewById(R.id.dlg_vs_two_btn_cancel);
        cancelButton.setOnClickListener(new InstallExtCancelClickListener(this));
        sureButton = view.findViewById(R.id.dlg_vs_two_btn_sure);
        sureButton.setOnClickListener(new InstallExtSureClickListener(this));
        // noticeText also serves as the retry control. Its listener calls startDownload, and
        // showRetryUi makes it visible.
        noticeText = view.findViewById(R.id.dlg_vs_install_ext_notice);
        noticeText.setOnClickListener(new NoticeClickListener(this));
        twoButtons = view.findViewById(R.id.dlg_vs_two_btn);
        verticalButtons = view.findViewById(R.id.dlg_vs_two_btn_vertical);

        contentText = view.findViewById(R.id.dlg_vs_install_ext_content);
        notShowNotice = view.findViewById(R.id.dlg_vs_install_ext_notshow_notice);
        notShowNotice.setOnClickListener(new NotShowClickListener(this));
        updateIcon = view.findViewById(R.id.dlg_vs_install_ext_update_icon);
        titleText = view.findViewById(R.id.dlg_title);
        tipsText = view.findViewById(R.id.dlg_vs_install_ext_tips);
        versionText = view.findViewById(R.id.dlg_vs_install_ext_version);
        updateInfoLayout = view.findViewById(R.id.dlg_vs_install_ext_update_info);
        updateContentText = view.findViewById(R.id.dlg_vs_install_ext_update_content);

        // The view with the sure_vertical id serves as the background-download button. It starts
        // GONE and nothing here shows it, while the vertical cancel beside it dismisses the dialog
        // and forwards to positiveListener.
        backgroundDownloadButton = view.findViewById(R.id.dlg_vs_two_btn_sure_vertical);
        backgroundDownloadButton.setText(R.string.playmods_250_text_background_download);
        backgroundDownloadButton.setVisibility(View.GONE);
        backgroundDownloadButton.setOnClickListener(new BackgroundDownloadClickListener(this));
        cancelVerticalButton = view.findViewById(R.id.dlg_vs_two_btn_cancel_vertical);
        cancelVerticalButton.setText(R.string.playmods_dlg_cancel);
        cancelVerticalButton.setOnClickListener(new DismissClickListener(this));

        // Runs after every view above is bound, because refreshContent writes to most of them.
        refreshContent();
    }

    /**
     * The branches are ordered so that isUpdate wins over installNow: with both true, the update
     * texts appear. The update branch needs EnvManager's env response and its va32 to be non-null.
     */
    private void refreshContent() {
        if (isUpdate) {
            updateInfoLayout.setVisibility(View.VISIBLE);
            VirtualEnvConfig virtualEnvConfigResponse = EnvManager.getInstance().getEnvResponse();
            updateContentText.setText(virtualEnvConfigResponse.va32.updateLog);

            cancelButton.setText(UIApp.getInstance().getString(R.string.playmods_dlg_prompt_no));
            sureButton.setText(UIApp.getInstance().getString(R.string.playmods_250_dlg_update));

            // 更新提示
            updateIcon.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
            titleText.setText(UIApp.getInstance().getString(R.string.playmods_250_space_update));
            // For a va32.versionCode of 12 the label reads "v12".
            versionText.setText("v" + virtualEnvConfigResponse.va32.versionCode);
        } else if (installNow) {
            contentText.setText(R.string.dlg_vs_ext_not_install_notice);
            cancelButton.setText(R.string.playmods_250_dlg_vs_i_know);
            sureButton.setText(R.string.dlg_vs_install_now);
        } else {
            // Neither flag is set, so this is the plain first-install prompt, and it also makes
            // contentText visible.
            contentText.setVisibility(View.VISIBLE);
            titleText.setText(UIApp.getInstance().getString(R.string.playmods_250_dlg_vs_32_bit_plugin_tips));
            contentText.setText(R.string.playmods_250_dlg_vs_notice_install_ext);

            cancelButton.setText(R.string.playmods_dlg_prompt_no);
            sureButton.setText(R.string.playmods_250_text_vs_install);
        }

        // The not-show notice is offered only for updates while EnvManager is not offline.
        // todayNotShow then picks the text: true gives dlg_vs_today_not_show, false gives
        // dlg_vs_today_not_show_2.
        if (isUpdate && !EnvManager.getInstance().isOffline()) {
            notShowNotice.setVisibility(View.VISIBLE);
            notShowNotice.setText(todayNotShow ? R.string.dlg_vs_today_not_show : R.string.dlg_vs_today_not_show_2);
        } else {
            notShowNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the env response exists and is applied. Then the work runs straight away
     * on the calling thread and reads the env response again inside. Every view change made from
     * the download callback goes through mainHandler.
     */
    public void startDownload() {
        final VirtualEnvConfig virtualEnvConfigResponse = EnvManager.getInstance().getEnvResponse();
        Runnable downloadRunnable = new Runnable() {
            @Override
            public void run() {
                VirtualEnvConfig config = EnvManager.getInstance().getEnvResponse();
                AppFileInfo info = config.va32;
                // A missing va32 is handled like a failed download, so the retry texts are shown.
                if (info == null) {
                    showRetryUi();
                } else {
                    File itemFile = EnvManager.getItemFile(info.packageName, info.versionCode);
                    // A shared install step, run either at once for a file already on disk or when
                    // the download reports done. It calls negativeListener with a null view,
                    // launches the installer with the file's path, then dismisses the dialog.
                    Runnable runnable = () -> {
                        // 插件直接安装
                        StatEvents.logStartGame("32位安装提示（安装）");
                        Logger2.debugWithTag("jdoe", "32bit plugin path: " + itemFile.getAbsolutePath());
                        if (negativeListener != null) {
                            negativeListener.onClick(null);
                        }
                        BrowserLauncher.installApk(context, itemFile.getAbsolutePath());
                        dismiss();
                    };
                    try {
                        // A file the package manager can parse counts as already downloaded, so
                        // the download is skipped. A null result or any exception falls through to
                        // downloading into the same itemFile.
                        if (getContext().getPackageManager().getPackageArchiveInfo(itemFile.getAbsolutePath(), 0) != null) {
                            runnable.run();
                            return;
                        }
                    } catch (Exception e) {
                    }

                    // Switches to the vertical button row while the download runs.
                    twoButtons.setVisibility(View.GONE);
                    verticalButtons.setVisibility(View.VISIBLE);
                    // 32位插件未下载，开始下载
                    DownloadHelper.c(config.va32.downloadUrl, itemFile, new PlaybackCallback() {
                        @Override
                        public boolean isCancelled() {
                            return false;
                        }

                        @Override
                        public void onFailed() {
                            showRetryUi();
                        }

                        @Override
                        public void onUpdate(final long current, final long total, final boolean done) {
                            // Each update shows the progress bar and hides the retry notice before
                            // checking whether the download is done.
                            HandlerUtils.post(mainHandler, new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.updateProgress(current, total);
                                    progressBar.setVisibility(View.VISIBLE);
                                    noticeText.setVisibility(View.GONE);
                                    // 下载完成
                                    if (done) {
                                        progressBar.setVisibility(View.GONE);
                                        // The install step dismisses the dialog before the rows
                                        // and button texts below are reset.
                                        runnable.run();
                                        twoButtons.setVisibility(View.VISIBLE);
                                        verticalButtons.setVisibility(View.GONE);
                                        cancelButton.setText(isUpdate ? R.string.dlg_vs_notice_install_ext_update_cancel : R.string.dlg_vs_notice_install_ext_cancel);
                                        if (isUpdate) {
                                            sureButton.setText(R.string.playmods_250_dlg_update);
                                        } else {
                                            sureButton.setText(installNow ? R.string.dlg_vs_install_now : R.string.dlg_vs_notice_install_ext_sure);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }
        };
        // A null or unapplied response leaves the dialog unchanged, and no retry texts are shown.
        if (virtualEnvConfigResponse != null && virtualEnvConfigResponse.applied) {
            downloadRunnable.run();
        }
    }

    /**
     * Used both when va32 is missing and when the download fails. The posted block sets
     * downloading, turns the buttons into cancel and retry, and makes noticeText visible, so
     * tapping it calls startDownload again through NoticeClickListener.
     */
    private void showRetryUi() {
        HandlerUtils.post(mainHandler, new Runnable() {
            @Override
            public void run() {
                downloading = true;
                noticeText.setVisibility(View.VISIBLE);
                cancelButton.setText(R.string.dlg_cancel);
                sureButton.setText(R.string.dlg_vs_notice_install_ext_retry);
            }
        });
    }

    private void setupNoticeSpan() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(UIApp.getInstance().getString(R.string.dlg_vs_notice_install_ext_fail_notice_1));
        ContextUtils.appendSpan(spannableStringBuilder, new ColorClickSpan(new SpanClickListener() {
            @Override
            public void onSpanClick() {
                VirtualEnvConfig virtualEnvConfigResponse = EnvManager.getInstance().getEnvResponse();
                AppFileInfo info = virtualEnvConfigResponse.va32;
                if (info == null) {
                    return;
                }
                PackageInfo packageInfo = null;
                try {
                    packageInfo = PackageUtils.getArchivePackageInfo(EnvManager.getItemFile(
                            info.packageName, info.versionCode).getAbsolutePath());
                } catch (Exception e) {

                }
                FeedbackPagerFragment.startHelp(context, virtualEnvConfigResponse.va32.packageName, packageInfo, true);
            }
        }) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, getAppResources().getString(R.string.dlg_vs_notice_install_ext_fail_notice_2));

        spannableStringBuilder.append(getAppResources().getString(R.string.dlg_vs_notice_install_ext_fail_notice_3));
        noticeText.setMovementMethod(ClickSpanMovement.shared());
        noticeText.setText(spannableStringBuilder);
    }
}
