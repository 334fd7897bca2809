/*
 * Drives a download button from a tap to a download, an install or a launch. startDownloadTask
 * runs on an ExecutorManager cached thread. It reads the saved download record and the versions
 * installed in the system and in the VSAPP virtual space. It then launches the app, removes a
 * running task, installs an existing file through checkOptimizeAndStart and checkExistingFile, or
 * starts a download through autoDownloadOnWifi. showDlgGameDetailWatchVideo and install run inside
 * AspectPermission around advice, and the two CPU reports run inside StatisticAspect advice, each
 * using a join point built once in the static block and an annotation cached on first use.
 * updateStatusByVersion is a separate path that maps a saved record, local archives and installed
 * versions to one listener callback.
 */
package app.download.core;

import app.dialog2.NoticeDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.R;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.setting.ReportInfoBean;
import com.dalbera.lib.splits.activity.SplitsActivity;
import com.dalbera.plugin.virtual_host.VSAPP;
import com.dalbera.plugin.virtual_host.VSRunFilter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import app.base.DownloadApplication;
import app.dialog.share.ShareToDownDialog;
import app.support2.DownloadTracker;
import app.support2.InstalledPackageCache;
import app.helper.NetworkMonitor;
import app.callback4.ContextActionHandler;
import app.callback4.DoneCallback;
import app.callback4.ItemClickListener;
import app.device.DeviceInfo2;
import app.dialog2.BaseAlertDialog;
import app.download2.XApkChecker;
import app.xapk.callback.InstallStateListener;
import app.splits.install.ApkFileInstaller;
import app.splits.install.SplitsManager;
import app.analytics.SettingConfigHelper;
import app.aspect.AspectPermission;
import app.aspect.StatisticAspect;
import app.util.AppFileDirs;
import app.util.BrowserLauncher;
import app.util.ExecutorManager;
import app.util.Logger2;
import app.util.ToastUtils;
import app.ad.config.CooperateManager;
import user.cache.UserCache;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能：下载中心
 */
public class DownloadHelper {
    /**
     * SPUtils key for how many times showMiuiOptimizeDialog has shown its tips dialog. Once the
     * stored count exceeds 1 the dialog is skipped, so it appears on at most two calls, even
     * across app restarts.
     */
    public static final String MIUI_OPTIMIZE_DIALOG_COUNT_KEY = "KEY_MIUI_OPTIMIZE_DIALOG_COUNT";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed helper
     * to other threads.
     */
    private static volatile DownloadHelper instance = null;

    public static DownloadHelper getInstance() {
        // The outer null check avoids locking once the instance exists; the inner one, inside the
        // lock, stops two threads that both saw null from creating two helpers.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain a helper.
     */
    private DownloadHelper() {
    }

    /**
     * Chooses on the main thread between going straight to dispatchDownload or going through
     * showDlgGameDetailWatchVideo. The direct path needs the downByWifi setting on, NetworkMonitor
     * reporting network type 0 and isShowNotice true. When the first two hold but isShowNotice is
     * false, downByWifi is switched off before falling back, so later calls skip the direct path
     * until the setting is turned on again.
     */
    private void autoDownloadOnWifi(final Context context, final DownloadFileBean bean, final DoneCallback callback) {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final boolean canAutoDown = SettingConfigHelper.getInstance().getConfig().downByWifi && NetworkMonitor.getInstance().getNetworkType() == 0;
                if (canAutoDown) {
                    if (NetworkMonitor.getInstance().isShowNotice()) {
                        dispatchDownload(context, bean, callback);
                    } else {
                        SettingConfigHelper.getInstance().setDownByWifi(false);
                        showDlgGameDetailWatchVideo(context, bean, callback);
                    }
                } else {
                    showDlgGameDetailWatchVideo(context, bean, callback);
                }
            }
        });
    }


    /**
     * Installs only when the bean is newer than the system-installed package and isValid is true.
     * Example: installed versionCode 120 against bean.versionCode 120 returns at once; an
     * installed 119, or no package found (null), reaches install when isValid.
     */
    public void installIfNewer(DownloadFileBean bean, boolean isValid) {
        PackageInfo packageInfo = LibApplication.instance.getPackageInfo(bean.pkgName);
        if (packageInfo != null && packageInfo.versionCode >= bean.versionCode) {
            return;
        }
        if (isValid) {
            install(bean);
        }
    }

    /**
     * Same choice as checkOptimizeAndStart, but it ends in installIfNewer and anchors the tips
     * dialog to the top activity. Beans with ext.forceVirtual skip the dialog. onStop and onError
     * reach installIfNewer, while onStart only opens system Settings and installs nothing.
     */
    public void checkOptimizeThenInstall(final DownloadFileBean bean, final boolean isValid) {
        if(bean.ext.forceVirtual){
            getInstance().installIfNewer(bean, isValid);
            return;
        }
        showMiuiOptimizeDialog(ActivityUtils.getTopActivity(), new InstallStateListener() {
            @Override
            public void onStart() {
                ActivityUtils.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }

            @Override
            public void onStop() {
                getInstance().installIfNewer(bean, isValid);
            }

            @Override
            public void onError() {
                getInstance().installIfNewer(bean, isValid);
            }
        });
    }

    /**
     * Opens an installed app: the caller's ContextActionHandler gets canShow when one was given;
     * otherwise BrowserLauncher.launchApp starts the package directly.
     */
    private void openWithCallback(final Context context, final ContextActionHandler actionHandler, final String pkgName) {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (actionHandler != null) {
                    actionHandler.canShow(context, pkgName);
                } else {
                    BrowserLauncher.launchApp(context, pkgName);
                }
            }
        });
    }

    /**
     * Marks the bean TYPE_DOWN_IDE before posting. On the main thread it then lets the handler
     * show its UI and hands over to autoDownloadOnWifi, which posts to the main thread once more.
     */
    private void startWithListener(final Context context, final DownloadFileBean bean, final ContextActionHandler actionHandler, final String pkgName, final DoneCallback callback) {
        bean.status = DownloadFileBean.TYPE_DOWN_IDE;
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (actionHandler != null) {
                    actionHandler.show(context, pkgName);
                }
                autoDownloadOnWifi(context, bean, callback);
            }
        });

    }

    @Permission(needStorageOK = true)
    void showDlgGameDetailWatchVideo(final Context context, final DownloadFileBean bean, final DoneCallback callback) {
        try {
            JoinPoint joinPoint = Factory.makeJP(watchVideoPoint, this, this, new Object[]{context, bean, callback});
            ProceedingJoinPoint advice = new EDownloadCommand(new Object[]{this, context, bean, callback, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = watchVideoAnnotation;
            if (annotation == null) {
                annotation = DownloadHelper.class.getDeclaredMethod("showDlgGameDetailWatchVideo", Context.class, DownloadFileBean.class, DoneCallback.class).getAnnotation(Permission.class);
                watchVideoAnnotation = annotation;
            }
            AspectPermission.aspectOf().aroundPermission(advice, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves the method unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Chooses how a download click is handled. VIP users, and beans whose status is 16, go
     * straight to handleDownloadResult with allowDownload false and notAfterAd true. Otherwise, a
     * bean that needs a release and is not from the download manager goes to the share dialog when
     * shareFlag is set. If shareFlag is not set, it is started on the main thread by
     * DownloadStartRunnable when AudienceApp.checkDownload accepts it. Every other case falls
     * through to handleDownloadResult.
     */
    static final void onDownloadClicked_aroundBody0(DownloadHelper helper, final Context context, final DownloadFileBean bean, final DoneCallback callback, JoinPoint joinPoint) {
        boolean vip = UserCache.getInstance().isVip();
        if (vip) {
            helper.handleDownloadResult(context, bean, false, true, vip, callback);
            return;
        }
        // 普通用户
        if (bean.status == 16) {
            helper.handleDownloadResult(context, bean, false, true, vip, callback);
            return;
        }
        // needRelease requires cooperate type none, no cooperation already running for gameId, and
        // either a non-owner bean or an owner bean whose file has zero length. && binds tighter
        // than ||, and File.length() returns 0 for a file that does not exist. Example: an owner
        // bean whose savePath was never created, with no cooperation running, gives true.
        boolean needRelease = bean.isCooperateTypeNone() && !CooperateManager.getInstance().isCooperating(bean.gameId) &&
                (bean.isOwner() && new File(bean.savePath).length() == 0 || !bean.isOwner());
        if (needRelease && !bean.isDownloadManager) {
            // 需要分享才能下载
            if (bean.shareFlag) {
                ShareToDownDialog.show(context, bean, new DownloadPermissionCallback(helper, context, bean, callback));
                return;
            }
            // checkDownload is asked only when shareFlag is false; a false answer falls through to
            // handleDownloadResult below.
            if (AudienceApp.instance.checkDownload(bean)) {
                LibApplication.instance.runOnMainThread(new DownloadStartRunnable(helper, context, bean, callback));
                return;
            }
        }

        helper.handleDownloadResult(context, bean, false, true, vip, callback);
    }

    /**
     * 检查本地文件，文件无效则重新下载，否则直接安装
     */
    private void checkExistingFile(final Context context, final DownloadFileBean bean, final DoneCallback callback) {
        // The bean is marked TYPE_DOWN_SUCCESS up front, whether or not the file turns out usable.
        bean.status = DownloadFileBean.TYPE_DOWN_SUCCESS;
        File file = new File(bean.savePath);
        // Starts true so a file that does not exist is handled the same as an invalid one.
        boolean notInstall = true;
        if (file.exists()) {
            // Split packages are judged by size alone: a file of 9,500,000 bytes against
            // getTotalBytes() of 10,000,000 counts as incomplete and is downloaded again. A plain
            // apk counts as valid when InstalledPackageCache can read archive info from it.
            if (bean.isApks() || bean.isXApk()) {
                notInstall = bean.getTotalBytes() != file.length();
            } else {
                PackageInfo pi = InstalledPackageCache.getInstance().getArchiveInfo(file.getAbsolutePath());
                notInstall = pi == null;
            }
        }
        //文件不存在或不完整时重新下载
        if (notInstall) {
            LibApplication.instance.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The notice text stays on the bean; finishDownload shows bean.notice as a
                    // toast when it is not empty.
                    bean.notice = LibApplication.instance.getResources().getString(R.string.playmods_toast_file_exist_fail);
                    autoDownloadOnWifi(context, bean, callback);
                }
            });
        } else {
            install(bean);
        }
    }

    /**
     * Shows the tips dialog, then validates the existing file and either installs it or downloads
     * it again; forceVirtual beans skip the dialog. When showMiuiOptimizeDialog calls onError at
     * once, checkExistingFile runs on the caller's thread, which for startDownloadTask is the
     * executor thread. onStop comes from a dialog button on the main thread. onStart only opens
     * system Settings.
     */
    private void checkOptimizeAndStart(final Context context, final DownloadFileBean bean, final DoneCallback callback) {
        if(bean.ext.forceVirtual){
            checkExistingFile(context, bean, callback);
            return;
        }
        showMiuiOptimizeDialog(context, new InstallStateListener() {
            @Override
            public void onStart() {
                ActivityUtils.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }

            @Override
            public void onStop() {
                checkExistingFile(context, bean, callback);
            }

            @Override
            public void onError() {
                checkExistingFile(context, bean, callback);
            }
        });
    }

    /**
     * 下载文件
     */
    public void startDownloadTask(final Context context,
                                  final DownloadFileBean bean, final ContextActionHandler actionHandler, final DoneCallback callback) {
        // A null bean is ignored before any state changes. The two flags are reset on every
        // non-null call, so mustShowAd true or needAD false left by an earlier downloadAfterAd run
        // does not carry over.
        if (bean == null) return;
        bean.mustShowAd = false;
        bean.needAD = true;
        // Everything below runs on an ExecutorManager cached thread; several of the helpers it
        // calls post their UI work back through runOnMainThread.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                // Owner beans are resolved here from the saved record and the installed versions;
                // any other bean goes directly to showDlgGameDetailWatchVideo.
                if (bean.isOwner()) {
                    // An owner bean without a url stops silently, without calling the callback.
                    if (TextUtils.isEmpty(bean.url)) {
                        return;
                    }
                    final String downUrl = bean.url;
                    try {
                        // Only downloadFileBean.savePath is read from the returned record; the
                        // later checks use bean.status and the bean's own fields.
                        final DownloadFileBean downloadFileBean = DownloadManager.getInstance().saveDownload(bean);

                        //是否安装到虚拟空间
                        boolean isInstall2Virtual = bean.isInstall2Virtual || bean.ext.forceVirtual;
                        //虚拟空间中是否已安装
                        boolean installVirtual = isInstall2Virtual && VSAPP.getInstance().getPackageInfo(bean.ext.pluginPkgName) != null;

                        // Applies to a non-virtual bean whose ext.pluginPkgName is found in the
                        // virtual space and whose system package info for that name is older. Its
                        // status is rewritten before the switch. With no saved file it becomes
                        // TYPE_DOWN_UPDATE, so the switch downloads it again. With a saved file it
                        // goes straight to checkOptimizeAndStart to validate and install it.
                        if (!isInstall2Virtual && VSAPP.getInstance().getPackageInfo(bean.ext.pluginPkgName) != null) {
                            PackageInfo packageInfo = LibApplication.instance.getPackageInfo(bean.ext.pluginPkgName);
                            if (bean.versionCode > packageInfo.versionCode) {
                                if (TextUtils.isEmpty(downloadFileBean.savePath)) {
                                    bean.status = DownloadFileBean.TYPE_DOWN_UPDATE;
                                } else if (packageInfo.versionCode < bean.versionCode) {
                                    checkOptimizeAndStart(context, bean, callback);
                                    return;
                                } else {
                                    bean.status = DownloadFileBean.TYPE_DOWN_SUCCESS;
                                }
                            }
                        }

                        // Only TYPE_DOWN_IDE, TYPE_DOWN_SUCCESS and TYPE_DOWN_OPEN continue past
                        // the switch to the installed-version checks; every other status returns
                        // inside it.
                        switch (bean.status) {
                            case DownloadFileBean.TYPE_DOWN_IDE:
                                bean.status = DownloadFileBean.TYPE_DOWN_IDE;
                                break;
                            case DownloadFileBean.TYPE_DOWN_SUCCESS:
                            case DownloadFileBean.TYPE_DOWN_OPEN:
                                break;
                            case DownloadFileBean.TYPE_DOWN_RUNNING:
                            case DownloadFileBean.TYPE_DOWN_WAIT:
                                // Tapping while a task is running or waiting removes the task for
                                // this url and does nothing else.
                                DownloadApplication.removeDownloadTask(downUrl);
                                return;
                            case DownloadFileBean.TYPE_DOWN_PAUSE:
                            case DownloadFileBean.TYPE_DOWN_FAIL:
                            case DownloadFileBean.TYPE_DOWN_UPDATE:
                                // Paused, failed or outdated entries resume as a launch or a
                                // download. A virtual-target bean already in the virtual space is
                                // started with VSRunFilter. One whose real package is installed in
                                // the system is launched through VSAPP.launchApp. Anything else
                                // goes to autoDownloadOnWifi.
                                if (isInstall2Virtual && installVirtual) {
                                    VSAPP.getInstance();
                                    VSRunFilter.startApp(context, bean.getRealPackageName());
                                    return;
                                }
                                if (isInstall2Virtual) {
                                    PackageInfo realPkgInfo = LibApplication.instance.getPackageInfo(bean.getRealPackageName());
                                    if (realPkgInfo != null && realPkgInfo.versionCode > 0) {
                                        VSAPP.getInstance().launchApp(context, bean.apkName, realPkgInfo.packageName);
                                        return;
                                    }
                                }
                                autoDownloadOnWifi(context, bean, callback);
                                return;
                            default:
                                return;

                        }
                        // pkgName is chosen in order: bean.pkgName; then ext.pluginPkgName if the
                        // system reports it with a positive versionCode; then ext.pluginPkgName if
                        // the current name is not in the virtual space but the plugin name is.
                        String pkgName = bean.pkgName;
                        // 插件包名已安装时使用插件包名
                        if (!TextUtils.isEmpty(bean.ext.pluginPkgName) && LibApplication.instance.getPackageInfo(bean.ext.pluginPkgName).versionCode > 0) {
                            pkgName = bean.ext.pluginPkgName;
                        }
                        PackageInfo realApkInfo = LibApplication.instance.getPackageInfo(pkgName);
                        PackageInfo plugApkInfo = VSAPP.getInstance().getPackageInfo(pkgName);
                        if (plugApkInfo == null) {
                            plugApkInfo = VSAPP.getInstance().getPackageInfo(bean.ext.pluginPkgName);
                            if (plugApkInfo != null) {
                                pkgName = bean.ext.pluginPkgName;
                            }
                        }
                        // 虚拟空间中未安装时取系统中的安装信息
                        PackageInfo installedApkInfo = plugApkInfo != null ? plugApkInfo : realApkInfo;
                        // Example: a virtual-space versionCode of 200 against bean.versionCode 200
                        // gives TYPE_DOWN_OPEN and a launch. 190 against 200 starts a download
                        // when the status is TYPE_DOWN_IDE; for TYPE_DOWN_SUCCESS or
                        // TYPE_DOWN_OPEN it calls checkOptimizeAndStart to install the saved file.
                        if (installedApkInfo != null && installedApkInfo.versionCode > 0) {
                            // 已安装
                            if (installedApkInfo.versionCode >= bean.versionCode) {
                                // The status is set to TYPE_DOWN_OPEN before either branch below,
                                // so it holds even when the file-install path is taken.
                                bean.status = DownloadFileBean.TYPE_DOWN_OPEN;
                                // A non-virtual bean is opened from the system when it is
                                // installed there. When only the virtual-space copy matches, the
                                // saved file is validated and installed through
                                // checkOptimizeAndStart.
                                if (!bean.isInstall2Virtual && !bean.ext.forceVirtual) {
                                    if (realApkInfo != null && realApkInfo.versionCode > 0) {
                                        openWithCallback(context, actionHandler, pkgName);
                                    } else {
                                        checkOptimizeAndStart(context, bean, callback);
                                    }
                                } else {// 虚拟化插件安装
                                    // A system-installed real package with nothing in the virtual
                                    // space is launched through VSAPP.launchApp; otherwise the
                                    // virtual-space copy under pkgName is started.
                                    if (realApkInfo != null && plugApkInfo == null) {
                                        VSAPP.getInstance().launchApp(context, bean.apkName, realApkInfo.packageName);
                                    } else {
                                        VSAPP.getInstance();
                                        VSRunFilter.startApp(context, pkgName);
                                    }
                                }
                            } else {
                                if (DownloadFileBean.TYPE_DOWN_IDE == bean.status) {
                                    // 虚拟化插件安装
                                    if (isInstall2Virtual && !installVirtual) {
                                        PackageInfo tmpApkInfo = LibApplication.instance.getPackageInfo(bean.getRealPackageName());
                                        if (tmpApkInfo != null && tmpApkInfo.versionCode > 0) {
                                            VSAPP.getInstance().launchApp(context, bean.apkName, tmpApkInfo.packageName);
                                        } else {
                                            startWithListener(context, bean, actionHandler, pkgName, callback);
                                        }
                                    } else {
                                        startWithListener(context, bean, actionHandler, pkgName, callback);
                                    }
                                } else {
                                    // With status TYPE_DOWN_SUCCESS or TYPE_DOWN_OPEN and an older
                                    // version installed, the saved file is validated and
                                    // installed, or downloaded again if invalid.
                                    checkOptimizeAndStart(context, bean, callback);
                                }
                            }
                        } else {
                            // Nothing installed: a TYPE_DOWN_IDE bean starts a download, and a
                            // bean in any status that reached here validates and installs its
                            // saved file.
                            if (DownloadFileBean.TYPE_DOWN_IDE == bean.status) {
                                startWithListener(context, bean, actionHandler, pkgName, callback);
                            } else {
                                checkOptimizeAndStart(context, bean, callback);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showDlgGameDetailWatchVideo(context, bean, callback);
                }
            }
        });
    }


    /**
     * 显示miui的提示弹框
     */
    public static void showMiuiOptimizeDialog(final Context context, final InstallStateListener listener) {
        // When DeviceInfo2.isMiui() is false, or the dialog has already been shown twice,
        // listener.onError is called synchronously on the caller's thread. Both callers then take
        // the same step that onStop would take.
        if (!DeviceInfo2.isMiui()) {
            listener.onError();
            return;
        }

        // One-element array so the Runnable can update the count it captured. The count is read
        // here but incremented and written on the main thread. Reads of 0 and 1 show the dialog
        // and store 1 and 2; a read of 2 skips it.
        final int[] count = {SPUtils.getInstance().getInt(MIUI_OPTIMIZE_DIALOG_COUNT_KEY, 0)};
        if (count[0] > 1) {
            listener.onError();
            return;
        }
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                count[0] += 1;

                SPUtils.getInstance().put(MIUI_OPTIMIZE_DIALOG_COUNT_KEY, count[0]);

                // The confirm button calls listener.onStart and the cancel button calls
                // listener.onStop, and each then dismisses the dialog.
                new NoticeDialog.Builder(context)
                        .setMessageRes(R.string.playmods_240_text_miui_optimize_tips)
                        .setConfirmRes(R.string.playmods_dlg_cancel)
                        .setCancelListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, BaseAlertDialog dialog) {
                                listener.onStop();
                                dialog.dismiss();
                            }
                        })
                        .setCancelRes(R.string.playmods_240_text_miui_optimize_close)
                        .setConfirmListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, BaseAlertDialog dialog) {
                                listener.onStart();
                                dialog.dismiss();
                            }
                        })
                        .build();
            }
        });

    }

    /**
     * Maps the saved download record to one listener callback. IDE, OPEN and UPDATE are reset to
     * TYPE_DOWN_IDE and fall through, with no break, into the TYPE_DOWN_SUCCESS case, where the
     * status is recomputed from version codes. Running, waiting, and paused or failed records map
     * straight to their callbacks; any other status gets no callback.
     */
    public static void updateStatusByVersion(DownloadFileBean bean, DownloadListener listener) {
        DownloadFileBean downloadBean = DownloadManager.getInstance().saveDownload(bean);
        switch (downloadBean.status) {
            case DownloadFileBean.TYPE_DOWN_IDE:
            case DownloadFileBean.TYPE_DOWN_OPEN:
            case DownloadFileBean.TYPE_DOWN_UPDATE:
                downloadBean.status = DownloadFileBean.TYPE_DOWN_IDE;
            case DownloadFileBean.TYPE_DOWN_SUCCESS:
                // Two local archive paths are checked, one for bean.pkgName and one for
                // ext.pluginPkgName, both under bean.versionName; the larger of the two
                // versionCodes is used below.
                String localApkPath = AppFileDirs.getInstance().getApkPath(bean.pkgName, bean.versionName);
                int localVersion = InstalledPackageCache.getInstance().getArchiveVersionCode(localApkPath);
                String localHandleApkPath = AppFileDirs.getInstance().getApkPath(downloadBean.ext.pluginPkgName, bean.versionName);
                int localHandleVersion = InstalledPackageCache.getInstance().getArchiveVersionCode(localHandleApkPath);

                int installVersion;
                int sysApkVersionCode;
                // 优先取虚拟空间中已安装的版本，否则取系统中已安装的版本
                PackageInfo pkgInfo = VSAPP.getInstance().getPackageInfo(bean.pkgName);
                // With no virtual-space entry for either name, both values come from the system's
                // loadVersionCode, so they are equal.
                if (pkgInfo == null) {
                    if (TextUtils.isEmpty(bean.ext.pluginPkgName)) {
                        installVersion = InstalledPackageCache.getInstance().loadVersionCode(bean.pkgName);
                        sysApkVersionCode = InstalledPackageCache.getInstance().loadVersionCode(bean.pkgName);
                    } else {
                        pkgInfo = VSAPP.getInstance().getPackageInfo(bean.ext.pluginPkgName);
                        if (pkgInfo == null) {
                            installVersion = InstalledPackageCache.getInstance().loadVersionCode(bean.pkgName);
                            sysApkVersionCode = InstalledPackageCache.getInstance().loadVersionCode(bean.pkgName);
                        } else {
                            installVersion = pkgInfo.versionCode;
                            sysApkVersionCode = installVersion;
                        }
                    }
                } else {
                    installVersion = pkgInfo.versionCode;
                    sysApkVersionCode = installVersion;
                }
                installVersion = sysApkVersionCode > installVersion ? sysApkVersionCode : installVersion;

                localVersion = localHandleVersion > localVersion ? localHandleVersion : localVersion;
                // Worked cases with versionCode 150 on both beans. Local 150 and installed 140
                // gives TYPE_DOWN_SUCCESS; local 145 and installed 140 gives TYPE_DOWN_UPDATE.
                // Local 0 and installed 150 gives TYPE_DOWN_OPEN. Local 0 and installed 0 keeps
                // TYPE_DOWN_IDE, or TYPE_DOWN_SUCCESS when the record started there.
                if (localVersion > installVersion) {
                    if (localVersion >= bean.versionCode) {
                        downloadBean.status = DownloadFileBean.TYPE_DOWN_SUCCESS;
                    } else if (installVersion > 0) {
                        downloadBean.status = DownloadFileBean.TYPE_DOWN_UPDATE;
                    }
                } else if (installVersion > 0) {
                    if (installVersion >= downloadBean.versionCode) {
                        downloadBean.status = DownloadFileBean.TYPE_DOWN_OPEN;
                    } else {
                        downloadBean.status = DownloadFileBean.TYPE_DOWN_UPDATE;
                    }
                }
                // onDownloadIde receives every record that took this path, whatever status it now
                // holds.
                listener.onDownloadIde(downloadBean);
                return;
            case DownloadFileBean.TYPE_DOWN_RUNNING:
                listener.onDownloadStart(downloadBean);
                return;
            case DownloadFileBean.TYPE_DOWN_WAIT:
                listener.onDownloadWait(downloadBean);
                return;
            case DownloadFileBean.TYPE_DOWN_PAUSE:
            case DownloadFileBean.TYPE_DOWN_FAIL:
                listener.onDownloadPaused(downloadBean);
                return;
            default:
                return;
        }
    }

    private void dispatchDownload(Context context, DownloadFileBean bean, DoneCallback callback) {

        // This method only posts; the next step runs in DownloadNoticeRunnable on the main thread.
        LibApplication.instance.runOnMainThread(new DownloadNoticeRunnable(this, context, bean, callback));

    }

    /**
     * Sets mustShowAd before handing the bean to DownloadApplication.p2. When the Runnable runs,
     * it clears needAD and calls handleDownloadResult with notAfterAd and isVip both false. A
     * non-owner bean then only releases the cooperation instead of opening its resource url.
     */
    void downloadAfterAd(final Context context, final boolean allowDownload, final DownloadFileBean
            bean, final DoneCallback callback) throws NoSuchMethodException {
        bean.mustShowAd = true;
        DownloadApplication.p2(bean, new Runnable() {
            @Override
            public void run() {
                bean.needAD = false;
                handleDownloadResult(context, bean, allowDownload, false, false, callback);
            }
        });
    }

    /**
     * When a callback is given, onDone fires first, before any download or browser step. Owner
     * beans release the cooperation for gameId only on non-VIP calls with allowDownload set, and
     * then finish the download. Non-owner beans open their resource url and report the click when
     * isVip or notAfterAd is true. Otherwise they only release the cooperation, and only when
     * allowDownload is set.
     */
    void handleDownloadResult(final Context context, final DownloadFileBean bean, boolean allowDownload,
                                      boolean notAfterAd, boolean isVip, final DoneCallback callback) {
        if (callback != null) {
            callback.onDone();
        }
        if (bean.isOwner()) {
            if (!isVip && allowDownload) {
                CooperateManager.getInstance().release(bean.gameId);
            }
            finishDownload(context, bean);
        } else {
            if (isVip || notAfterAd) {
                BrowserLauncher.getInstance().openUrl(bean.getResourceUrl());
                DownloadTracker.getInstance().reportCooperateClick(bean);
            } else {
                if (allowDownload) {
                    CooperateManager.getInstance().release(bean.gameId);
                }
            }
        }
    }

    /**
     * Reports one CPU statistic chosen by is32BitDevice and passes the bean to
     * DownloadApplication.e2. It then shows bean.notice as a short toast when not empty, such as
     * the invalid-file notice set by checkExistingFile.
     */
    private void finishDownload(final Context context, final DownloadFileBean bean) {
        if (LibApplication.instance.is32BitDevice()) {
            reportCpuInfo32();
        } else {
            reportCpuInfo64();
        }
        DownloadApplication.e2(context, bean, "");
        if (!TextUtils.isEmpty(bean.notice)) {
            ToastUtils.getInstance().showShortToast(bean.notice);
        }
    }

    /**
     * 按文件类型安装，或安装到虚拟空间
     */
    @Permission(isRunMainThread = false, needStorageOK = true)
    public void install(final DownloadFileBean bean) {
        // Same wrapping as showDlgGameDetailWatchVideo, but using installPoint and
        // @Permission(isRunMainThread = false, needStorageOK = true), cached in installAnnotation
        // after one reflective lookup.
        try {
            JoinPoint joinPoint = Factory.makeJP(installPoint, this, this, bean);
            ProceedingJoinPoint advice = new WDownloadCommand(new Object[]{this, bean, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = installAnnotation;
            if (annotation == null) {
                annotation = DownloadHelper.class.getDeclaredMethod("install", DownloadFileBean.class).getAnnotation(Permission.class);
                installAnnotation = annotation;
            }
            AspectPermission.aspectOf().aroundPermission(advice, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sends one finished download to an installer. Non-virtual beans are routed by file extension:
     * to SplitsActivity, the system installer, the XApkChecker queue, the application's
     * checkSignatureThenInstall, or the capk queue. Beans with isInstall2Virtual or
     * ext.forceVirtual go to VSAPP.installApp under their real package name.
     */
    static final void installByFileType(DownloadHelper helper, final DownloadFileBean bean, JoinPoint joinPoint) {
        ReportInfoBean reportInfoBean = bean.buildReportInfoBean();
        String savePath = bean.savePath;
        // Non-virtual installs dispatch on the file extension. Unknown extensions other than .capk
        // are silently ignored.
        if (!bean.isInstall2Virtual && !bean.ext.forceVirtual) {
            // .xapk and .apks take the same path: the icon is registered with SplitsManager for
            // the save path, then SplitsActivity is launched from the application context.
            if (savePath.endsWith(".xapk")) {
                SplitsManager.getInstance().putIconPath(bean.savePath, bean.apkName, bean.iconUrl);
                SplitsActivity.launch(LibApplication.instance, bean.savePath, bean.iconUrl, bean.apkName, reportInfoBean);
            } else if (savePath.endsWith(".apks")) {
                SplitsManager.getInstance().putIconPath(bean.savePath, bean.apkName, bean.iconUrl);
                SplitsActivity.launch(LibApplication.instance, bean.savePath, bean.iconUrl, bean.apkName, reportInfoBean);
            } else if (savePath.endsWith(".apk")) {
                Logger2.debugWithTag("DownloadHelper",
                        "pkgName: " + bean.pkgName + ", realPkgName: " + bean.getRealPackageName() + ", curPkgName: "
                        + LibApplication.instance.getPackageName());
                // An apk of this app's own package goes straight to the system installer, with its
                // path cached under the package name in BrowserLauncher, and skips the checks
                // below.
                if (TextUtils.equals(bean.pkgName, LibApplication.instance.getPackageName())) {
                    BrowserLauncher.getInstance().putCachedValue(LibApplication.instance.getPackageName(), bean.savePath);
                    BrowserLauncher.installApkDefault(bean.savePath);
                    Logger2.debugWithTag("DownloadHelper", "PlayMods\u66f4\u65b0\u5b89\u88c5\uff0c\u8c03\u7528\u7cfb\u7edf\u5b89\u88c5");
                    return;
                }
                // An apk that carries sdcard or Android data goes through the xapk unpacker; a plain
                // apk reports its ABI and goes to the application's signature check and install.
                if (XApkChecker.getInstance().isXApkFile(savePath)) {
                    app.download2.DownloadTask request = new app.download2.DownloadTask();
                    request.packageName = bean.pkgName;
                    request.realPkgName = bean.getRealPackageName();
                    request.filePath = bean.savePath;
                    request.reportInfo = reportInfoBean;
                    request.downloadFile = bean;
                    XApkChecker.getInstance().enqueueInstall(DalberaApplication.instance2, request);
                } else {
                    ApkFileInstaller.loadFromFile(new File(bean.savePath), reportInfoBean);
                    DalberaApplication.instance2.checkSignatureThenInstall(bean);
                }
            } else if (app.download2.DownloadManager.isCapkFile(savePath)) {
                // A .capk file is queued with the same request fields as the xapk case, but on
                // app.download2.DownloadManager instead of XApkChecker.
                app.download2.DownloadTask request = new app.download2.DownloadTask();
                request.packageName = bean.pkgName;
                request.realPkgName = bean.getRealPackageName();
                request.filePath = bean.savePath;
                request.reportInfo = reportInfoBean;
                request.downloadFile = bean;
                app.download2.DownloadManager.getInstance().enqueueInstall(DalberaApplication.instance2, request);
            }
            return;
        }
        // Virtual installs ignore the file extension entirely.
        String realPackageName = bean.getRealPackageName();
        VSAPP.getInstance().installApp(LibApplication.instance, bean.apkName, realPackageName, bean.versionName, bean.iconUrl, bean.savePath);
    }

    /**
     * 上报64位手机下载量
     */
    @StatisticMethod(eventId = "CPU", eventKey = "CPU", eventValue = "64\u4f4d\u624b\u673a\u4e0b\u8f7d")
    private void reportCpuInfo64() {
        // Runs through StatisticAspect's around advice with this method's @StatisticMethod
        // annotation. The annotation is looked up once by reflection and cached in
        // cpu64Annotation.
        try {
            JoinPoint joinPoint = Factory.makeJP(cpu64Point, this, this);
            ProceedingJoinPoint advice = new BDownloadCommand(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = cpu64Annotation;
            if (annotation == null) {
                annotation = DownloadHelper.class.getDeclaredMethod("reportCpuInfo64").getAnnotation(StatisticMethod.class);
                cpu64Annotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(advice, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void cpu64Advice(DownloadHelper helper, JoinPoint joinPoint) {
    }

    @StatisticMethod(eventId = "CPU", eventKey = "CPU", eventValue = "32\u4f4d\u624b\u673a\u4e0b\u8f7d")
    private void reportCpuInfo32() {
        // Mirror of reportCpuInfo64, using cpu32Point and cpu32Annotation for the 32-bit event.
        try {
            JoinPoint joinPoint = Factory.makeJP(cpu32Point, this, this);
            ProceedingJoinPoint advice = new ZDownloadCommand(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = cpu32Annotation;
            if (annotation == null) {
                annotation = DownloadHelper.class.getDeclaredMethod("reportCpuInfo32").getAnnotation(StatisticMethod.class);
                cpu32Annotation = annotation;
            }
            StatisticAspect.aspectOf().aroundStatistic(advice, (StatisticMethod) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void cpu32Advice(DownloadHelper helper, JoinPoint joinPoint) {
    }

    /**
     * Join point static parts, filled once in the static block, and annotations, filled lazily by
     * the first call of each wrapped method.
     */
    private static JoinPoint.StaticPart watchVideoPoint;
    private static Annotation watchVideoAnnotation;
    private static JoinPoint.StaticPart installPoint;
    private static Annotation installAnnotation;
    private static JoinPoint.StaticPart cpu64Point;
    private static Annotation cpu64Annotation;
    private static JoinPoint.StaticPart cpu32Point;
    private static Annotation cpu32Annotation;

    static {
        // Built once at class load, so every wrapped call reuses the same static parts. Each
        // records the method's name, declaring type, parameter types and names, and return type.
        Factory factory = new Factory("DownloadHelper.java", DownloadHelper.class);
        watchVideoPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "showDlgGameDetailWatchVideo", "app.download.core.DownloadHelper", "android.content.Context:com.dalbera.android.network.download.DownloadFileBean:app.callback4.DoneCallback", "context:bean:callback", "", "void"), 160);
        installPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "install", "app.download.core.DownloadHelper", "com.dalbera.android.network.download.DownloadFileBean", "bean", "", "void"), 598);
        cpu64Point = factory.makeSJP("method-execution", factory.makeMethodSig("2", "reportCpuInfo64", "app.download.core.DownloadHelper", "", "", "", "void"), 656);
        cpu32Point = factory.makeSJP("method-execution", factory.makeMethodSig("2", "reportCpuInfo32", "app.download.core.DownloadHelper", "", "", "", "void"), 660);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is erased, so the throwable, checked or not, is
        // thrown as is. The RuntimeException return type only lets callers write throw rethrow(t),
        // so the compiler sees that path end.
        throw (T) thrown;
    }

}
