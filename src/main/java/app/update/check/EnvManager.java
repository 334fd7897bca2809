/*
 * Tracks which environment packages need installing or updating against a server-provided
 * configuration, and drives their download and installation. A single shared instance first gets
 * the configuration through fetchConfig. checkAndInstall and the install* methods then compare
 * each AppFileInfo entry in that configuration with the installed package version, which yields a
 * TaskStage, and start downloads whose progress is pushed to UpdateNotifier. The selected flag on
 * each AppFileInfo marks a download in flight and also serves as its cancellation signal. The
 * installing flag keeps the group install chain, continued by ItemDownloadCallback and
 * InstallDoneCallback, to one file at a time.
 */
package app.update.check;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.callback4.PlaybackCallback;
import callback.CallbackDispatcher;
import app.config7.AppPreferences;
import app.host.util.AssetFileUtils;
import app.host.util.DateFormatUtils;
import app.host.util.PackageUtils;
import app.host.util.PathUtils;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;
import app.listener.install.AppInstallListenerRegistry;
import app.network.JsonParser;
import app.plugin.download.RefreshListener;
import app.plugin.download.StageListener;
import app.plugin.download.TaskStage;
import app.plugin.download.ToggleListener;
import app.plugin.download.VisibilityListener;
import app.plugin.lifecycle.AppInstallListener;
import request.ApiRequest;
import app.space.request.PluginInfoRequest;
import app.ui.helper.DownloadHelper;
import app.update.model.AppFileInfo;
import app.update.model.UpdateSummary;
import app.update.model.VirtualEnvConfig;
import app.util.ExecutorManager;
import app.util.GameLog;
import app.virtual.config2.EnvConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟空间环境
 */
public class EnvManager implements AppInstallListener {

    private static final String TAG = EnvManager.class.getSimpleName();

    /**
     * Replaced in the constructor by EnvConfig.load(). If loading throws, this default instance
     * stays, so getConfigList never returns null.
     */
    private EnvConfig configList = new EnvConfig();

    /**
     * Shared by every background task and callback. Its applied flag is set only after a
     * successful server fetch, and it gates checkAndInstall.
     */
    private VirtualEnvConfig response = new VirtualEnvConfig();

    /**
     * Combined stage from the last checkAndInstall run: UPDATE if any component needs an update,
     * otherwise INSTALL if any needs installing, otherwise IDE.
     */
    private TaskStage installState;

    /**
     * When false, checkAndInstall only computes and publishes stages and starts no downloads.
     */
    private boolean autoInstall = true;

    private RefreshListener listener;

    /**
     * Lets checkAndInstall act on an UPDATE stage and also download the va32 entry. Cleared by
     * reset.
     */
    private boolean forceInstall;

    /**
     * Set while the group chain in handleGroup works through its file lists. Cleared when the
     * lists run empty, when a group download fails, or when checkAndInstall finds nothing pending.
     */
    private boolean installing = false;

    private static volatile EnvManager instance;

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads, and the second null test inside the lock stops two threads that both saw null from
     * each creating a manager.
     */
    public static final EnvManager getInstance() {
        if (instance == null) {
            synchronized (EnvManager.class) {
                if (instance == null) instance = new EnvManager();
            }
        }
        return instance;
    }

    /**
     * Registers the manager for package install events first, then loads the saved EnvConfig. A
     * load failure is only printed.
     */
    private EnvManager() {
        AppInstallListenerRegistry.getInstance().add(this);
        try {
            configList = EnvConfig.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the configuration from the server only until one request succeeds. On success the
     * parsed data is applied and applied is set, so later calls skip the network and just report
     * onRefreshed. On failure the result of VirtualEnvConfig.loadConfigJson() is applied with
     * false and applied stays false, so the listener hears onLoad and the next call asks the
     * server again.
     */
    public void fetchConfig() {
        if (!response.applied) {
            ApiRequest<VirtualEnvConfig> request = new PluginInfoRequest();
            request.withCallback(new CallbackDispatcher<VirtualEnvConfig>() {
                @Override
                public void onFailure(EntityResponseBean<VirtualEnvConfig> response) {
                    EnvManager.this.response.applyConfig(VirtualEnvConfig.loadConfigJson(), false);
                    if (listener != null) {
                        listener.onLoad();
                    }
                }

                @Override
                public void onSuccess(EntityResponseBean<VirtualEnvConfig> response) {
                    EnvManager.this.response.applyConfig(JsonParser.getInstance().parse(response.data, null), true);
                    EnvManager.this.response.applied = true;
                    if (listener != null) {
                        listener.onRefreshed();
                    }
                }
            });
            request.execute();
        } else {
            if (listener != null) {
                listener.onRefreshed();
            }
        }
    }

    /**
     * 检查最新版本资源配置并安装的方法
     */
    public void checkAndInstall() {
        GameLog.infoAll(TAG, "OnClickListener", "mEnvResponseBean.isSuccess().isSuccess", response.applied, installing);
        // Without a successful fetch there is no configuration to compare against, so the listener
        // gets onLoad and no thread is started.
        if (!response.applied) {
            if (listener != null) listener.onLoad();
            return;
        }
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    try {
                        TaskStage groupStateNow = resolveGroupDefault(response.updateSummary);
                        // Each resolve call compares one configured entry with what is installed
                        // on the device and returns INSTALL, UPDATE or IDE for that component.
                        TaskStage gmsStateNow = resolveInstalledState(response.suspendedWindow);
                        TaskStage extStateNow = resolveSystemState(response.va32);
                        TaskStage mainStateNow = resolveItemState(response.memorySearch);
                        // 更新逻辑优先
                        if (TaskStage.UPDATE.equals(groupStateNow)
                                || TaskStage.UPDATE.equals(gmsStateNow)
                                || TaskStage.UPDATE.equals(extStateNow)
                                || TaskStage.UPDATE.equals(mainStateNow)) {
                            // An update on any one component outranks a plain install on another,
                            // so a mix of INSTALL and UPDATE is reported as UPDATE.
                            installState = TaskStage.UPDATE;
                        } else if (TaskStage.INSTALL.equals(groupStateNow)
                                || TaskStage.INSTALL.equals(gmsStateNow)
                                || TaskStage.INSTALL.equals(extStateNow)
                                ||TaskStage.INSTALL.equals(mainStateNow)) {
                            installState = TaskStage.INSTALL;
                        } else {
                            // Nothing is pending, so a leftover installing flag is cleared here to
                            // let a later group run start.
                            installing = false;
                            installState = TaskStage.IDE;
                        }
                        // Stages are published before any download begins, even when autoInstall
                        // is off.
                        UpdateNotifier.getInstance().onStagesChanged(groupStateNow, extStateNow, gmsStateNow, installState, mainStateNow);

                        if (autoInstall) {
                            // A plain UPDATE starts downloads only when forceInstall is set.
                            // INSTALL always does once autoInstall is on.
                            if ((TaskStage.INSTALL.equals(installState) || (forceInstall && TaskStage.UPDATE.equals(installState)))) {

                                UpdateNotifier.getInstance().onStart();
                                // 更新虚拟空间GMS
                                handleGroup(groupStateNow, response.updateSummary, false);
                                // 更新谷歌框架
                                handleGmsState(gmsStateNow, response.suspendedWindow);
                                // 更新扩展框架
                                handleExtState(mainStateNow, response.memorySearch);

                                // The va32 entry, which is checked against the host package, is
                                // downloaded only under forceInstall, even when its stage is
                                // INSTALL.
                                if (forceInstall) {
                                    // 更新虚拟空间
                                    handleUpdateState(extStateNow, response.va32);
                                }
                            }
                        }
                    } catch (Exception ignored) {
                        // Any exception during the check is reported as onLoad, posted to the main
                        // thread.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onLoad();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each installFirst/Second/Third/Ext method re-resolves one component on a background thread.
     * When its stage is IDE, it shows the already-newest toast on the main thread instead of
     * starting a download.
     */
    public void installFirst() {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                TaskStage checked = resolveGroupDefault(response.updateSummary);
                if (checked == TaskStage.IDE) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_env_item_newest);
                        }
                    });
                } else {
                    handleGroup(checked, response.updateSummary, false);
                }
            }
        });
    }

    /**
     * Same pattern for the suspendedWindow entry, handled through handleGmsState.
     */
    public void installSecond() {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                TaskStage checked = resolveInstalledState(response.suspendedWindow);
                if (checked == TaskStage.IDE) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_env_item_newest);
                        }
                    });
                } else {
                    handleGmsState(checked, response.suspendedWindow);
                }
            }
        });
    }

    /**
     * Same pattern for memorySearch. The version comparison matches resolveItemState, which
     * checkAndInstall uses.
     */
    public void installThird() {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                TaskStage checked = resolveInstalledState(response.memorySearch);
                if (checked == TaskStage.IDE) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_env_item_newest);
                        }
                    });
                } else {
                    handleExtState(checked, response.memorySearch);
                }
            }
        });
    }

    /**
     * Same pattern for va32, compared against the host package by resolveSystemState.
     */
    public void installExt() {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                TaskStage checked = resolveSystemState(response.va32);
                if (checked == TaskStage.IDE) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getInstance().showShortToast(R.string.playmods_250_toast_env_item_newest);
                        }
                    });
                } else {
                    handleUpdateState(checked, response.va32);
                }
            }
        });
    }

    /**
     * Installs the suspendedWindow entry outside the notifier flow, so no progress is reported.
     * The listener hears onRefreshed when the entry is current or once it is installed, and onLoad
     * when download or install fails.
     */
    public void installGms(RefreshListener refreshListener) {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                TaskStage checked = resolveInstalledState(response.suspendedWindow);
                // This onRefreshed runs on the background thread, not the main thread.
                if (TaskStage.IDE.equals(checked)) {
                    if (refreshListener != null) {
                        refreshListener.onRefreshed();
                    }
                } else {
                    handleItem(response.suspendedWindow, refreshListener);
                }
            }
        });
    }

    /**
     * Copies the bundled floating.apk asset into a cache folder on the calling thread and installs
     * it. enable true reports onRefreshed; false reports onLoad.
     */
    public void installFloating(RefreshListener listener) {
        String apkPath = AssetFileUtils.copyAssetToCache(UIApp.getInstance(), "floating.apk", "floating", true);
        UIApp.getInstance().installGmsPackage(new File(apkPath), new ToggleListener() {
            @Override
            public void onToggle(boolean enable) {
                if (enable) {
                    if (listener != null) {
                        listener.onRefreshed();
                    }
                } else {
                    if (listener != null) {
                        listener.onLoad();
                    }
                }
            }
        });
    }

    /**
     * Clears the per-session choices. autoInstall keeps its value.
     */
    public void reset() {
        this.forceInstall = false;
        this.listener = null;
    }

    /**
     * Checks framework entries against what is installed and reports one stage to stageListener on
     * the executor thread. Any entry that is not installed ends the scan at once with INSTALL.
     * Otherwise the result is UPDATE if at least one entry differs and IDE if none do.
     */
    public void checkUpdates(final boolean includeSystem, final StageListener stageListener) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                List<AppFileInfo> localFiles = new ArrayList<>();
                // includeSystem adds the suspendedWindow entry itself ahead of
                // googleFrameworkFiles.
                if (includeSystem && response.suspendedWindow != null)
                    localFiles.add(response.suspendedWindow);
                if (response.googleFrameworkFiles != null && !response.googleFrameworkFiles.isEmpty())
                    localFiles.addAll(response.googleFrameworkFiles);

                int updateCount = 0;
                for (AppFileInfo localFrameworkFile : localFiles) {
                    String packageName = localFrameworkFile.packageName;
                    // contains is a substring test. An entry whose package name is part of
                    // suspendedWindow's (for example 'a.b' within 'a.b.c') is judged by version
                    // code rather than by MD5. Stages other than INSTALL and UPDATE are skipped.
                    if (response.suspendedWindow != null && response.suspendedWindow.packageName.contains(packageName)) {
                        TaskStage stage = resolveInstalledState(localFrameworkFile);
                        if (stage == TaskStage.INSTALL) {
                            stageListener.onStageChanged(TaskStage.INSTALL);
                            return;
                        } else if (stage != TaskStage.UPDATE) {
                            continue;
                        }
                    } else {
                        // Other entries are judged by file content: a missing package means
                        // INSTALL, and an APK MD5 equal to recordMd5 means the entry is up to
                        // date.
                        if (!UIApp.getInstance().isInstall(packageName)) {
                            stageListener.onStageChanged(TaskStage.INSTALL);
                            return;
                        }

                        String md5 = UIApp.getInstance().getApkMd5(packageName);
                        if (TextUtils.equals(md5, localFrameworkFile.recordMd5)) continue;
                        // A differing MD5 counts as an update. Before counting, the cached
                        // download for this version is deleted when its length matches fileSize or
                        // it parses as an APK archive; this is the same path downloadFile uses.
                        File localFile = getItemFile(localFrameworkFile.packageName, localFrameworkFile.versionCode);
                        if (localFile.exists()) {
                            PackageInfo localInfo = PackageUtils.getArchivePackageInfo(localFile.getAbsolutePath());
                            boolean sizeEquals = (localFile.length() == localFrameworkFile.fileSize);
                            if (sizeEquals || localInfo != null) localFile.delete();
                        }
                    }
                    // Reached only for entries that need an update; skipped entries continue
                    // before this line.
                    updateCount++;
                }
                if (updateCount == 0) {
                    stageListener.onStageChanged(TaskStage.IDE);
                } else {
                    stageListener.onStageChanged(TaskStage.UPDATE);
                }
            }
        });
    }

    /**
     * Preference keys get a date suffix, so each flag below applies only to the current day and
     * reads as false on a new day.
     */
    private static final String gmsConfigKey = "envGmsConfig";

    private static final String extConfigKey = "envExtConfig";

    public EnvConfig getConfigList() {
        return configList;
    }

    public VirtualEnvConfig getEnvResponse() {
        return response;
    }

    public TaskStage getGmsState() {
        return resolveInstalledState(response.suspendedWindow);
    }

    /**
     * Shared by downloadFile and checkUpdates so both use the same cached path. For example,
     * package 'a.b' at versionCode 12 maps to PathUtils.getApkFile('a.b_new', '12').
     */
    public static File getItemFile(String packageName, int code) {
        return PathUtils.getApkFile(packageName + "_new", String.valueOf(code));
    }

    /**
     * True only if saveGmsConfig(true) ran on the same formatted date as now.
     */
    public boolean hasGmsConfig() {
        String key = String.format("%s_%s", gmsConfigKey, DateFormatUtils.formatDotDate(System.currentTimeMillis()));
        return AppPreferences.getInstance().getPreferences().getBoolean(key, false);
    }

    public void saveGmsConfig(boolean isExist) {
        String key = String.format("%s_%s", gmsConfigKey, DateFormatUtils.formatDotDate(System.currentTimeMillis()));
        AppPreferences.getInstance().getPreferences().edit().putBoolean(key, isExist).apply();
    }

    /**
     * Same daily key scheme as saveGmsConfig, under extConfigKey.
     */
    public void saveExtConfig(boolean isExist) {
        String key = String.format("%s_%s", extConfigKey, DateFormatUtils.formatDotDate(System.currentTimeMillis()));
        AppPreferences.getInstance().getPreferences().edit().putBoolean(key, isExist).apply();
    }

    /**
     * Delegates straight to the listener's onDestroy and changes no manager state.
     */
    public void cancelTask(VisibilityListener download) {
        download.onDestroy();
    }

    /**
     * Live check of the va32 entry against the host package, recomputed on every call.
     */
    public TaskStage getCurrentState() {
        return resolveSystemState(response.va32);
    }

    /**
     * Unlike the other resolvers, this compares against the host package named in the call rather
     * than the entry's own package. With no configured entry, the result depends only on whether
     * that package is present: IDE if it is, INSTALL if not.
     */
    private TaskStage resolveSystemState(AppFileInfo localFrameworkFile) {
        PackageInfo localInfo = PackageUtils.getHostPackageInfo("net.pro.playmods.space_ap");
        if (localInfo != null) {
            if (localFrameworkFile == null) {
                return TaskStage.IDE;
            }
        } else {
            if (localFrameworkFile == null) {
                return TaskStage.INSTALL;
            }
        }
        // An empty PackageInfo has versionCode 0, which falls through to INSTALL. For example,
        // installed 5 against configured 7 gives UPDATE, and 7 against 7 gives IDE.
        if (localInfo == null) localInfo = new PackageInfo();
        boolean install = localInfo.versionCode > 0;
        boolean update = localInfo.versionCode < localFrameworkFile.versionCode;
        if (!install) return TaskStage.INSTALL;
        if (update) return TaskStage.UPDATE;
        return TaskStage.IDE;
    }

    /**
     * Downloads the va32 entry and reports through onTransfer. The third argument is 2 while
     * running, 1 on completion and -1 on failure, the same scheme the other handle methods use
     * with their own notifier calls. Returns false only for a null entry or an IDE stage.
     */
    private boolean handleUpdateState(TaskStage checked, AppFileInfo localFrameworkFile) {
        if (localFrameworkFile == null) return false;
        if (!TaskStage.IDE.equals(checked)) {
            UpdateNotifier.getInstance().onTransfer(0, 100, 2);
            downloadFile(localFrameworkFile, new PlaybackCallback() {
                @Override
                public void onFailed() {
                    // Clearing selected frees the entry so a later downloadFile call can start it
                    // again.
                    localFrameworkFile.selected = false;
                    UpdateNotifier.getInstance().onTransfer(0, 100, -1);
                }

                @Override
                public void onUpdate(long size, long finish, boolean isComplete) {
                    if (isComplete) {
                        localFrameworkFile.selected = false;
                        UpdateNotifier.getInstance().onTransfer(size, finish, 1);
                        UpdateNotifier.getInstance().onFileInfoAdded(localFrameworkFile, true);
                    } else {
                        UpdateNotifier.getInstance().onTransfer(size, finish, 2);
                    }
                }

                @Override
                public boolean isCancelled() {
                    // The downloader sees the task as cancelled once selected is cleared, which
                    // every completion and failure path does.
                    return !localFrameworkFile.selected;
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Same version comparison as resolveInstalledState, on the entry's own package. A null entry
     * is treated as current.
     */
    private TaskStage resolveItemState(AppFileInfo localFrameworkFile) {
        if (localFrameworkFile == null) return TaskStage.IDE;
        PackageInfo localInfo = UIApp.getInstance().getPackageInfo(localFrameworkFile.packageName);
        if (localInfo == null) localInfo = new PackageInfo();
        boolean install = localInfo.versionCode > 0;
        boolean update = localInfo.versionCode < localFrameworkFile.versionCode;
        if (!install) return TaskStage.INSTALL;
        if (update) return TaskStage.UPDATE;
        return TaskStage.IDE;
    }

    /**
     * Downloads the memorySearch entry, reporting through onSpeedUpdate and, on completion,
     * onFileInfoRemoved.
     */
    private boolean handleExtState(TaskStage mainState, AppFileInfo localFrameworkFile) {
        if (!TaskStage.IDE.equals(mainState)) {
            UpdateNotifier.getInstance().onSpeedUpdate(0, 100, 2);
            downloadFile(localFrameworkFile, new PlaybackCallback() {
                @Override
                public void onFailed() {
                    localFrameworkFile.selected = false;
                    UpdateNotifier.getInstance().onSpeedUpdate(0, 100, -1);
                }

                @Override
                public void onUpdate(long size, long finish, boolean isComplete) {
                    if (isComplete) {
                        localFrameworkFile.selected = false;
                        UpdateNotifier.getInstance().onSpeedUpdate(size, finish, 1);
                        UpdateNotifier.getInstance().onFileInfoRemoved(localFrameworkFile, true);
                    } else {
                        UpdateNotifier.getInstance().onSpeedUpdate(size, finish, 2);
                    }
                }

                @Override
                public boolean isCancelled() {
                    return !localFrameworkFile.selected;
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Downloads the suspendedWindow entry, reporting through onSizeUpdate and, on completion,
     * onFileInfoFinished.
     */
    private boolean handleGmsState(TaskStage gmsState, AppFileInfo localFrameworkFile) {
        if (!TaskStage.IDE.equals(gmsState)) {
            UpdateNotifier.getInstance().onSizeUpdate(0, 100, 2);
            downloadFile(localFrameworkFile, new PlaybackCallback() {
                @Override
                public void onFailed() {
                    localFrameworkFile.selected = false;
                    UpdateNotifier.getInstance().onSizeUpdate(0, 100, -1);
                }

                @Override
                public void onUpdate(long size, long finish, boolean isComplete) {
                    if (isComplete) {
                        localFrameworkFile.selected = false;
                        UpdateNotifier.getInstance().onSizeUpdate(size, finish, 1);
                        UpdateNotifier.getInstance().onFileInfoFinished(localFrameworkFile, true);
                    } else {
                        UpdateNotifier.getInstance().onSizeUpdate(size, finish, 2);
                    }
                }

                @Override
                public boolean isCancelled() {
                    return !localFrameworkFile.selected;
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Starts or continues the group chain, which downloads and installs one file at a time. After
     * each success, InstallDoneCallback calls back here with isUpdate true. Progress is expressed
     * as installedTime over remoteTime from the summary.
     */
    private boolean handleGroup(final TaskStage mainState, final UpdateSummary mainSummary, boolean isUpdate) {
        if (!TaskStage.IDE.equals(mainState)) {
            UpdateNotifier.getInstance().onProgress(mainSummary.installedTime, mainSummary.remoteTime, 2);
            // A fresh request while a chain is running is absorbed here; only continuations
            // (isUpdate true) pass this guard.
            if (installing && !isUpdate) return true;
            installing = true;
            // addedFiles are drained before removedFiles. InstallDoneCallback removes each
            // finished file from both lists, so the next call picks the following file.
            if (!mainSummary.addedFiles.isEmpty()) {
                installItem(mainState, mainSummary, mainSummary.addedFiles.get(0));
                return true;
            } else if (!mainSummary.removedFiles.isEmpty()) {
                installItem(mainState, mainSummary, mainSummary.removedFiles.get(0));
                return true;
            } else {
                // Both lists are empty, so the chain is done: the flag is dropped and a fresh
                // check publishes the new stages.
                installing = false;
                checkAndInstall();
                return true;
            }
        }
        return false;
    }

    // Entry points for the download callbacks of this package
    public static boolean setInstalling(EnvManager manager, boolean installing) {
        // Static so ItemDownloadCallback can reset the private installing flag after a failed
        // download.
        manager.installing = installing;
        return installing;
    }

    /**
     * Static route into handleGroup for InstallDoneCallback, which passes isUpdate true to
     * continue a running chain.
     */
    public static boolean handleGroupState(EnvManager manager, TaskStage mainState, UpdateSummary mainSummary, boolean isUpdate) {
        return manager.handleGroup(mainState, mainSummary, isUpdate);
    }

    /**
     * Returns false at once if the entry already has a download in flight. If a valid archive
     * already sits at the cached path, completion is reported asynchronously as onUpdate(1, 1,
     * true) without downloading. Callers ignore the return value.
     */
    private boolean downloadFile(final AppFileInfo localFrameworkFile, PlaybackCallback callback) {
        if (localFrameworkFile.selected) return false;
        File cacheFile = getItemFile(localFrameworkFile.packageName, localFrameworkFile.versionCode);
        // The chosen path is kept on the entry so the completion callbacks know which file to
        // install.
        localFrameworkFile.localFile = cacheFile;
        PackageInfo localInfo = PackageUtils.getArchivePackageInfo(localFrameworkFile.localFile.getAbsolutePath());
        if (localInfo != null) {
            ExecutorManager.getInstance().runCached(new Runnable() {
                @Override
                public void run() {
                    callback.onUpdate(1, 1, true);
                }
            });
            return true;
        }
        // Marked before the download starts, so a second call returns early and isCancelled reads
        // false while it runs.
        localFrameworkFile.selected = true;
        DownloadHelper.c(localFrameworkFile.downloadUrl, cacheFile, callback);
        return false;
    }

    /**
     * Compares the entry's own package against its configured versionCode. A null entry counts as
     * current.
     */
    private TaskStage resolveInstalledState(AppFileInfo localFrameworkFile) {
        if (localFrameworkFile == null) return TaskStage.IDE;
        PackageInfo localInfo = UIApp.getInstance().getPackageInfo(localFrameworkFile.packageName);
        if (localInfo == null) localInfo = new PackageInfo();
        boolean install = localInfo.versionCode > 0;
        boolean update = localInfo.versionCode < localFrameworkFile.versionCode;
        if (!install) return TaskStage.INSTALL;
        if (update) return TaskStage.UPDATE;
        return TaskStage.IDE;
    }

    private TaskStage resolveGroupDefault(UpdateSummary mainSummary) {
        return TaskStage.IDE;
    }

    /**
     * Download path for installGms. GmsDownloadCallback installs the file and reports to the given
     * listener.
     */
    private void handleItem(final AppFileInfo localFrameworkFile, final RefreshListener listener) {
        downloadFile(localFrameworkFile, new GmsDownloadCallback(this, localFrameworkFile, listener));
    }

    /**
     * Returns this so the setters can be chained off getInstance().
     */
    public EnvManager setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public EnvManager setForceInstall(boolean forceInstall) {
        this.forceInstall = forceInstall;
        return this;
    }

    /**
     * Receives fetchConfig and checkAndInstall results until reset clears it.
     */
    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the file in ItemDownloadCallback, which carries the summary and stage needed to
     * continue the chain after install.
     */
    private void installItem(final TaskStage mainState, final UpdateSummary mainSummary, final AppFileInfo localFile) {
        downloadFile(localFile, new ItemDownloadCallback(this, localFile, mainSummary, mainState));
    }

    @Override
    public void installApp(String packageName) {

    }

    @Override
    public void uninstallApp(String packageName) {

    }

    public boolean isOnline() {
        return true;
    }

    public boolean isOffline() {
        return false;
    }
}
