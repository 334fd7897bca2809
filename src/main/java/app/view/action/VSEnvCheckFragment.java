/*
 * Checks and installs a runtime environment made of four parts (ext plugin, float, gms framework
 * and memory search) and shows each part's state on its own panel. refreshData moves to a cached
 * executor and then posts runEnvCheck, which asks EnvManager to fetch its config with force
 * install on and auto install off. The RefreshListener set in initData picks up that fetch:
 * onRefreshed marks installRequested and calls checkAndInstall, and onLoad dismisses dialogs and
 * shows a failure toast. Install results come back through the DownloadPresenter callbacks, which
 * post their panel updates. The registrations made in initData are undone in onDestroy, which also
 * resets EnvManager.
 */
package app.view.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.base.ui.TitleFragment;
import app.device.DeviceInfo2;
import app.listener.install.AppEventListenerRegistry;
import app.listener.install.AppInstallListenerRegistry;
import app.listener.install.AppLifecycleListenerRegistry;
import app.host.util.ToastUtils;
import app.plugin.ads.ChangeListener;
import app.plugin.download.RefreshListener;
import app.plugin.download.TaskStage;
import app.plugin.download.ToggleListener;
import app.ui.helper.DialogManager;
import app.ui.holder.EnvCheckHolder;
import app.ui.launch.ActivityLauncher;
import ui.presenter.apps.AppListFragment;
import app.ui.stats.StatEvents;
import app.update.check.EnvManager;
import app.update.check.UpdateNotifier;
import app.update.model.AppFileInfo;
import app.util.BrowserLauncher;
import app.util.ExecutorManager;
import app.util.GameLog;
import ui.download.DownloadPresenter;
import virtualspace.dialog.CheckUpdateDialog;
import virtualspace.dialog.InitNoticeDialog;
import virtualspace.dialog.LoadingDialog;
import virtualspace.dialog.NoticeDialog;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class VSEnvCheckFragment extends TitleFragment<AppListFragment> implements DownloadPresenter {
    /**
     * Holds the four panel views; initView must call attach before any callback touches a panel,
     * since each callback reads panel fields through this holder.
     */
    private EnvCheckHolder viewBinding = new EnvCheckHolder();

    private static final String TAG = VSEnvCheckFragment.class.getSimpleName();

    /**
     * Gets onChanged(true) only when onStagesChanged reports the IDE overall status; it is
     * null-checked there, so leaving it unset just skips the notice.
     */
    private ChangeListener checkCallback;

    /**
     * Set to true only by markInstallRequestedNow and never set back to false here, so once a
     * config refresh arrives, scheduleCheckIfReady's first guard passes for the rest of the
     * fragment's life.
     */
    private boolean installRequested = false;

    /**
     * Passes false to runEnvCheck, so a refresh started this way never shows the LoadingDialog.
     */
    private void scheduleEnvCheck() {
        post(new Runnable() {
            @Override
            public void run() {
                runEnvCheck(false);
            }
        });
    }

    /**
     * Runs from the EnvManager listener's onRefreshed, so the flag records that a config fetch
     * finished before the install step is started.
     */
    private void markInstallRequestedNow() {
        this.installRequested = true;
        EnvManager.getInstance().checkAndInstall();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // The executor task only posts scheduleEnvCheck back through post, so runEnvCheck itself
        // is not run on the executor thread.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                scheduleEnvCheck();
            }
        });
    }

    /**
     * After the delay, the check runs again only if both an install was requested and the env
     * response is marked applied; if either guard fails it returns with no UI change.
     */
    private void scheduleCheckIfReady() {
        postDelayed500(new Runnable() {
            @Override
            public void run() {
                if (!installRequested) {
                    return;
                }
                if (!EnvManager.getInstance().getEnvResponse().applied) {
                    return;
                }
                runEnvCheck(false);
            }
        });
    }

    /**
     * With hasDialog true, an existing LoadingDialog for this activity is reused if DialogManager
     * finds one, otherwise a new one is made. Either way it gets the check-env text and is added
     * again. The fetch result does not come back here. It arrives through the RefreshListener set
     * in initData.
     */
    void runEnvCheck(boolean hasDialog) {
        if (hasDialog) {
            LoadingDialog dialog = (LoadingDialog) DialogManager.getInstance().findDialog(activity, LoadingDialog.class);
            if (null == dialog) {
                dialog = new LoadingDialog(activity);
            }
            dialog.setCanceledOnTouchOutside(true);
            dialog.setText(UIApp.getInstance().getString(R.string.dlg_vs_check_env));
            DialogManager.getInstance().addDialog(activity, dialog);
        }
        // The flags are set before fetchConfig so the fetch it starts runs with force install on
        // and auto install off.
        EnvManager.getInstance().setForceInstall(true).setAutoInstall(false);
        EnvManager.getInstance().fetchConfig();
    }

    /**
     * The boolean goes into the intent under the "data" key, and the page title comes from a
     * string resource resolved with the caller's context.
     */
    public static void startFragment(Context context, boolean isGmsFrame) {
        Intent intent = new Intent();
        intent.putExtra("data", isGmsFrame);
        ActivityLauncher.launchWithTitleIntent(context, VSEnvCheckFragment.class, context.getResources().getString(R.string.playmods_250_text_main_pop_env), intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vs_env_check_layout;
    }

    @Override
    public String getPageName() {
        return "VSEnvCheckFragment";
    }

    /**
     * Adds this fragment to four registries so the DownloadPresenter callbacks below reach it.
     * onDestroy removes it from the same four.
     */
    @Override
    public void initData() {
        super.initData();
        UpdateNotifier.getInstance().add(this);
        AppEventListenerRegistry.getInstance().add(this);
        AppInstallListenerRegistry.getInstance().add(this);
        AppLifecycleListenerRegistry.getInstance().add(this);
        EnvManager.getInstance().setListener(new RefreshListener() {
            @Override
            public void onRefreshed() {
                markInstallRequestedNow();
            }

            @Override
            public void onLoad() {
                // A load from EnvManager is treated as a failed network request: every dialog for
                // the activity is closed before the long toast is shown.
                DialogManager.getInstance().dismissAll(activity);
                ToastUtils.getInstance().showLongToast(R.string.toast_vs_init_fail_by_request_net);
            }
        });
    }

    @Override
    public void initView(View root, LayoutInflater mInflater) {
        super.initView(root, mInflater);
        viewBinding.attach(root);
        // When getDataFlag is true, all four panel buttons share one StartCheckClickListener.
        // Otherwise each panel gets its own listener class.
        boolean hasCheck = presenter.getDataFlag();
        View.OnClickListener startCheckListener = new StartCheckClickListener(this);
        View.OnClickListener envClicker = hasCheck ? startCheckListener : new Plugin32ClickListener(this);
        viewBinding.extPanel.root.setBtnClick(envClicker);
        viewBinding.extPanel.root.setName(getString(R.string.playmods_250_text_vs_init_plugin_ext));

        View.OnClickListener pluginClicker = hasCheck ? startCheckListener : new FloatPluginClickListener(this);
        viewBinding.floatPanel.root.setBtnClick(pluginClicker);
        viewBinding.floatPanel.root.setName(getString(R.string.playmods_250_text_vs_init_float));

        View.OnClickListener gmsClicker = hasCheck ? startCheckListener : new FloatStopClickListener(this);
        viewBinding.gmsPanel.root.setBtnClick(gmsClicker);
        viewBinding.gmsPanel.root.setName(getString(R.string.text_vs_init_gp_framework));
        // The gms panel and its divider are hidden here but still get a click listener and are
        // still updated by the callbacks.
        viewBinding.gmsPanel.root.setVisibility(View.GONE);
        viewBinding.gmsDividerPanel.rootView.setVisibility(View.GONE);

        View.OnClickListener memClick = hasCheck ? startCheckListener : new MemorySearchClickListener(this);
        viewBinding.memorySearchPanel.root.setBtnClick(memClick);
        viewBinding.memorySearchPanel.root.setName(getResources().getString(R.string.playmods_250_virtual_floating_memory_search));
    }

    @Override
    public void onDestroy() {
        // Removal mirrors the four registrations in initData, and EnvManager is reset only after
        // this fragment stops listening.
        super.onDestroy();
        UpdateNotifier.getInstance().remove(this);
        AppEventListenerRegistry.getInstance().remove(this);
        AppInstallListenerRegistry.getInstance().remove(this);
        AppLifecycleListenerRegistry.getInstance().remove(this);
        EnvManager.getInstance().reset();
    }

    @Override
    public void onPackageMoved(String packageName, String destPackageName) {
        // Only a move of a package that UIApp reports as the gms framework triggers a new
        // environment check. Other packages are ignored.
        if (UIApp.getInstance().isGmsFramework(packageName)) {
            refreshData();
        }
    }

    @Override
    public void onFileInfoAdded(AppFileInfo appFileInfo, boolean isFile) {
        // When isFile is false nothing happens. Otherwise, whatever the ROM checks return, the APK
        // at the local file's absolute path goes to BrowserLauncher.installApk.
        if (isFile) {
            if (DeviceInfo2.isLegacyRom() || DeviceInfo2.isCustomRom()) {
                String path = appFileInfo.localFile.getAbsolutePath();
                BrowserLauncher.installApk(activity, path);
            } else {
                BrowserLauncher.installApk(activity, appFileInfo.localFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void onFileInfoRemoved(AppFileInfo appFileInfo, boolean isConfirm) {
        // Installs the gms package from the removed entry's local file and reports the result on
        // the memory search panel. isConfirm is not read.
        UIApp.getInstance().installGmsPackage(appFileInfo.localFile, new ToggleListener() {
            @Override
            public void onToggle(boolean success) {
                // The toggle result is posted, and isAdded is checked first because the fragment
                // may have been detached while the install ran.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        if (success) {
                            viewBinding.memorySearchPanel.root.setInstallSuccess(getString(R.string.playmods_250_virtual_floating_memory_search));
                            // A success moves on to EnvManager.checkAndInstall so the remaining
                            // parts are handled. A failure only marks the panel.
                            EnvManager.getInstance().checkAndInstall();
                        } else {
                            viewBinding.memorySearchPanel.root.setInstallFail(getString(R.string.playmods_250_virtual_floating_memory_search));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFileInfoFinished(AppFileInfo appFileInfo, boolean isConfirm) {
        // The float panel shows the result here. On success it also
        // continues with checkAndInstall.
        UIApp.getInstance().installGmsPackage(appFileInfo.localFile, new ToggleListener() {
            @Override
            public void onToggle(boolean success) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        if (success) {
                            viewBinding.floatPanel.root.setInstallSuccess(getString(R.string.playmods_250_text_vs_init_float));
                            EnvManager.getInstance().checkAndInstall();
                        } else {
                            viewBinding.floatPanel.root.setInstallFail(getString(R.string.playmods_250_text_vs_init_float));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void uninstallApp(String packageName) {

    }

    @Override
    public void installApp(String apkSource) {

    }

    /**
     * Called from onFileInfoChanged whatever the readiness value is.
     */
    public void onEnvCheckFinished() {

    }

    @Override
    public void onFileInfoChanged(AppFileInfo info, boolean isReady) {
        // Both arguments are dropped. Every change, ready or not, ends in the same
        // onEnvCheckFinished call.
        onEnvCheckFinished();
    }

    /**
     * Drives the ext panel. A type of -1 marks failure, 1 shows progress with the true flag, and
     * any other type shows progress with false. Unlike the size and speed callbacks, total is
     * passed on unchanged, even when it is 0.
     */
    @Override
    public void onTransfer(final long progress, final long total, final int type) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (-1 == type) {
                    viewBinding.extPanel.root.setInstallFail(getString(R.string.playmods_250_text_vs_init_plugin_ext));
                } else {
                    if (1 == type) {
                        viewBinding.extPanel.root.setProgressState(getString(R.string.playmods_250_text_vs_init_plugin_ext), progress, total, true);
                    } else {
                        viewBinding.extPanel.root.setProgressState(getString(R.string.playmods_250_text_vs_init_plugin_ext), progress, total, false);
                    }
                }
            }
        });
    }

    @Override
    public void onSpeedUpdate(final long progress, long total, final int type) {
        // A total of 0 is swapped for 100, so progress 30 with total 0 shows as 30 of 100. The
        // value is copied into the final shownTotal because the posted Runnable can only capture
        // final locals.
        long _total = 100;
        if (total != 0) {
            _total = total;
        }
        final long shownTotal = _total;
        post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (-1 == type) {
                    viewBinding.memorySearchPanel.root.setInstallFail(getString(R.string.playmods_250_virtual_floating_memory_search));
                } else {
                    if (1 == type) {
                        // Same type handling as onTransfer, but it updates the memory search panel
                        // and uses the zero-guarded total.
                        viewBinding.memorySearchPanel.root.setProgressState(getString(R.string.playmods_250_virtual_floating_memory_search), progress, shownTotal, true);
                    } else {
                        viewBinding.memorySearchPanel.root.setProgressState(getString(R.string.playmods_250_virtual_floating_memory_search), progress, shownTotal, false);
                    }
                }
            }
        });
    }

    @Override
    public void onSizeUpdate(long progress, long total, final int type) {
        // Same zero guard as onSpeedUpdate: a total of 0 becomes 100.
        long _total = 100;
        if (total != 0) {
            _total = total;
        }
        final long shownTotal = _total;
        post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                if (-1 == type) {
                    viewBinding.floatPanel.root.setInstallFail(getString(R.string.playmods_250_text_vs_init_float));
                } else {
                    if (1 == type) {
                        viewBinding.floatPanel.root.setProgressState(getString(R.string.playmods_250_text_vs_init_float), progress, shownTotal, true);
                    } else {
                        viewBinding.floatPanel.root.setProgressState(getString(R.string.playmods_250_text_vs_init_float), progress, shownTotal, false);
                    }
                }
            }
        });
    }

    /**
     * Loading, init notice and notice dialogs are always dismissed. The check-update dialog is
     * dismissed only when EnvManager is not offline.
     */
    @Override
    public void onStagesChanged(final TaskStage statusFramework, final TaskStage statusPlugin, final TaskStage statusv32, final TaskStage status, final TaskStage statusMemorySearch) {
        post(new Runnable() {
            @Override
            public void run() {
                DialogManager.getInstance().dismissByClass(activity, LoadingDialog.class);
                DialogManager.getInstance().dismissByClass(activity, InitNoticeDialog.class);
                DialogManager.getInstance().dismissByClass(activity, NoticeDialog.class);
                if (!EnvManager.getInstance().isOffline()) {
                    DialogManager.getInstance().dismissByClass(activity, CheckUpdateDialog.class);
                }
                GameLog.infoAll(TAG, "status", status);
                // IDE in the overall status overrides the four part stages: every panel is marked
                // installed and checkCallback gets true.
                if (TaskStage.IDE.equals(status)) {
                    viewBinding.floatPanel.root.setInstallSuccess(getResources().getString(R.string.playmods_250_text_vs_init_float));
                    viewBinding.gmsPanel.root.setInstallSuccess(getResources().getString(R.string.text_vs_init_gp_framework));
                    viewBinding.extPanel.root.setInstallSuccess(getResources().getString(R.string.playmods_250_text_vs_init_plugin_ext));
                    viewBinding.memorySearchPanel.root.setInstallSuccess(getResources().getString(R.string.playmods_250_virtual_floating_memory_search));
                    if (checkCallback != null) {
                        checkCallback.onChanged(true);
                    }
                } else {
                    // In the per-part branch, UPDATE shows the update state, INSTALL shows the
                    // initial state, and any other stage counts as installed. For example,
                    // statusv32 INSTALL with statusPlugin UPDATE leaves the float panel in its
                    // initial state and the ext panel showing an update.
                    if (TaskStage.UPDATE.equals(statusv32)) {
                        viewBinding.floatPanel.root.setUpdateState(getResources().getString(R.string.playmods_250_text_vs_init_float));
                    } else {
                        if (TaskStage.INSTALL.equals(statusv32)) {
                            viewBinding.floatPanel.root.setInit(getResources().getString(R.string.playmods_250_text_vs_init_float));
                        } else {
                            viewBinding.floatPanel.root.setInstallSuccess(getResources().getString(R.string.playmods_250_text_vs_init_float));
                        }
                    }
                    // The stages map to panels this way: statusFramework to the gms panel,
                    // statusPlugin to ext, statusv32 to float and statusMemorySearch to memory
                    // search.
                    if (TaskStage.UPDATE.equals(statusFramework)) {
                        viewBinding.gmsPanel.root.setUpdateState(getResources().getString(R.string.text_vs_init_gp_framework));
                    } else {
                        if (TaskStage.INSTALL.equals(statusFramework)) {
                            viewBinding.gmsPanel.root.setInit(getResources().getString(R.string.text_vs_init_gp_framework));
                        } else {
                            viewBinding.gmsPanel.root.setInstallSuccess(getResources().getString(R.string.text_vs_init_gp_framework));
                        }
                    }
                    if (TaskStage.UPDATE.equals(statusPlugin)) {
                        viewBinding.extPanel.root.setUpdateState(getResources().getString(R.string.playmods_250_text_vs_init_plugin_ext));
                    } else {
                        if (TaskStage.INSTALL.equals(statusPlugin)) {
                            viewBinding.extPanel.root.setInit(getResources().getString(R.string.playmods_250_text_vs_init_plugin_ext));
                        } else {
                            viewBinding.extPanel.root.setInstallSuccess(getResources().getString(R.string.playmods_250_text_vs_init_plugin_ext));
                        }
                    }
                    if (TaskStage.UPDATE.equals(statusMemorySearch)) {
                        viewBinding.memorySearchPanel.root.setUpdateState(getResources().getString(R.string.playmods_250_virtual_floating_memory_search));
                    } else {
                        if (TaskStage.INSTALL.equals(statusMemorySearch)) {
                            viewBinding.memorySearchPanel.root.setInit(getResources().getString(R.string.playmods_250_virtual_floating_memory_search));
                        } else {
                            viewBinding.memorySearchPanel.root.setInstallSuccess(getResources().getString(R.string.playmods_250_virtual_floating_memory_search));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onProcessStarted(String name) {
        try {
            // TextUtils.equals accepts a null name without throwing. Only an exact match with the
            // fixed process name marks the ext panel installed.
            if (TextUtils.equals(name, "net.pro.playmods.space_ap")) {
                viewBinding.extPanel.root.setInstallSuccess(getResources().getString(R.string.playmods_250_text_vs_init_plugin_ext));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPackageRenamed(String previousPackageName, String newPackageName) {

    }

    @Override
    public void onProcessStopped(String name) {

    }

    @Override
    public void onStart() {

    }

    /**
     * Drives the gms panel with a different string for each type: -1 gives the load-failure text,
     * 1 gives the loaded-and-installing text, and any other type gives the plain framework name.
     */
    @Override
    public void onProgress(final long count, final long max, final int type) {
        post(new Runnable() {
            @Override
            public void run() {
                // The zero guard runs inside the posted Runnable here, not before posting, but the
                // result matches: a max of 0 shows against 100.
                long _max = 100;
                if (max != 0) {
                    _max = max;
                }
                if (!isAdded()) {
                    return;
                }
                if (-1 == type) {
                    viewBinding.gmsPanel.root.setInstallFail(getString(R.string.text_vs_init_gp_framework_load_fail));
                } else {
                    if (1 == type) {
                        viewBinding.gmsPanel.root.setProgressState(getString(R.string.text_vs_init_gp_framework_load_success_2_install), count, _max, true);
                    } else {
                        viewBinding.gmsPanel.root.setProgressState(getString(R.string.text_vs_init_gp_framework), count, _max, false);
                    }
                }
            }
        });
    }
}
