package app.memorysearch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.activity.BehindActivity;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.util.ExecutorManager;
import app.base.ui.TitleFragment;
import app.callback4.PlaybackCallback;
import app.ui.page.BasePresenter;
import app.virtual.jalvotia.VSBeanRegistry;
import app.download.task.AppData;
import app.update.model.AppFileInfo;
import app.update.model.VirtualEnvConfig;
import app.plugin.download.TaskStage;
import app.plugin.download.ToggleListener;
import virtualspace.dialog.InstallMemorySearchDialog;
import virtualspace.dialog.NoticeDialog;
import app.ui.launch.ActivityLauncher;
import app.ui.helper.DialogManager;
import app.ui.helper.DownloadHelper;
import app.update.check.EnvManager;
import app.update.check.UpdateNotifier;
import feedback.apps.PackageNameFragment;
import app.host.util.PackageUtils;
import app.host.util.PathUtils;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;

import java.io.File;

public class VSMemorySearchFragment extends TitleFragment< PackageNameFragment> {

    private InstallMemorySearchDialog dialog = null;
    private VirtualEnvConfig envConfig;

    private TaskStage resolveInstallState(AppFileInfo info) {
        if (info == null) {
            return TaskStage.IDE;
        } else {
            final PackageInfo localPkg = UIApp.getInstance().getPackageInfo(info.packageName);
            final int versionCode = (localPkg != null ? localPkg : new PackageInfo()).versionCode;
            final boolean installed = versionCode > 0;
            final boolean shouldUpdate = versionCode < info.versionCode;
            return !installed ? TaskStage.INSTALL : (shouldUpdate ? TaskStage.UPDATE : TaskStage.IDE);
        }
    }

    private void updateProgress(long cur, long total) {
        if (dialog == null || !dialog.isShowing()) return;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                dialog.setProgress(cur, total);
            }
        });
    }

    private void checkInstallState() {
        checkInstallStateLater();
    }

    private void showProgressDialog() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    dialog = new InstallMemorySearchDialog(activity);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finishActivity();
                        }
                    });
                    DialogManager.getInstance().addDialog(activity, dialog);
                }
            }
        });
    }

    private void showSearchDialog() {
        final NoticeDialog dialog = new NoticeDialog(activity);
        dialog.setTitle(R.string.playmods_250_dlg_vs_memory_search_title);
        dialog.setContentRes(R.string.playmods_250_dlg_vs_memory_search_notice);
        dialog.setSureText(R.string.playmods_250_dlg_vs_memory_search_sure);
        dialog.setCancelText(R.string.playmods_dlg_prompt_no);
        dialog.setSureListener(new KillClickListener(this));
        dialog.setNegativeListener(new CancelClickListener(this));
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    public void checkInstallStateLater() {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                AppFileInfo info = envConfig.memorySearch;
                TaskStage state = resolveInstallState(info);
                if (state == TaskStage.IDE) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else {
                    showProgressDialog();
                    startInstall(state, info);
                }
            }
        });
    }

    public static File getInstallFile(String pkg, int ver) {
        return PathUtils.getApkFile(
                pkg + "_new",
                String.valueOf(ver)
        );
    }

    private boolean installIfNeeded(AppFileInfo info, PlaybackCallback callback) {
        // A download of this file is already running.
        if (info.selected) return false;
        File file = getInstallFile(info.packageName, info.versionCode);
        info.localFile = file;
        // An already downloaded archive is reported as complete right away.
        if (PackageUtils.getArchivePackageInfo(file.getAbsolutePath()) != null) {
            ExecutorManager.getInstance().runCached(new Runnable() {
                @Override
                public void run() {
                    callback.onUpdate(1, 1, true);
                }
            });
            return true;
        } else {
            info.selected = true;

            DownloadHelper.c(info.downloadUrl, file, callback);
        }
        return false;
    }

    private boolean startInstall(TaskStage stage, AppFileInfo info) {
        if (!TaskStage.IDE.equals(stage)) {
            UpdateNotifier.getInstance().onSpeedUpdate(0, 100, 2);
            installIfNeeded(
                    info,
                    new PlaybackCallback() {
                        @Override
                        public void onFailed() {
                            info.selected = false;
                            UpdateNotifier.getInstance().onSpeedUpdate(
                                    0,
                                    100,
                                    -1
                            );
                        }

                        @Override
                        public void onUpdate(long cur, long total, boolean completed) {
                            if (completed) {
                                info.selected = false;
                                UpdateNotifier.getInstance().onSpeedUpdate(
                                        cur,
                                        total,
                                        1
                                );
                                installGms(info);
                                ToastUtils.getInstance().showLongToast(R.string.playmods_250_dlg_vs_memory_search_notice);
                            } else {
                                UpdateNotifier.getInstance().onSpeedUpdate(
                                        cur,
                                        total,
                                        2
                                );
                            }


                        }

                        @Override
                        public boolean isCancelled() {
                            return !info.selected;
                        }
                    }
            );
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        AppData app = UIApp.getInstance().getInstallAppData("net.pro.jalvotia");
        PackageUtils.getHostPackageInfo("net.pro.jalvotia");
        envConfig = EnvManager.getInstance().getEnvResponse();
        if (envConfig == null) return;
        if (app != null && envConfig.memorySearch.versionCode <= app.versionCode) {
            if (VSBeanRegistry.getInstance().containsBean(presenter.getPackageName())) {
                VSBeanRegistry.getInstance().setPermission(presenter.getPackageName(), true);
                finishActivity();
            } else {
                showSearchDialog();
            }

        } else {
            checkInstallState();
        }
    }

    @Override
    public String getPageName() {
        return "VSMemorySearchFragment";
    }

    public static void launchSearch(Context context, String pkg) {
        Intent intent = new Intent();
        intent.setClass(context, BehindActivity.class);
        intent.putExtra("package_name", pkg);
        intent.putExtra("has_title", false);
        ActivityLauncher.launchWithIntent(context, VSMemorySearchFragment.class, intent);
    }


    public void installGms(AppFileInfo info) {
        UIApp.getInstance().installGmsPackage(info.localFile, new ToggleListener() {
            @Override
            public void onToggle(final boolean on) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (on) {
                            showSearchDialogFromAction(VSMemorySearchFragment.this);
                        }
                    }
                });

            }
        });
    }


    public static void finishAfterKill(VSMemorySearchFragment fragment) {
        fragment.finishActivity();
    }


    public static BasePresenter presenterOf(VSMemorySearchFragment fragment) {
        return fragment.presenter;
    }

    public static Activity activityOf(VSMemorySearchFragment fragment) {
        return fragment.activity;
    }

    public static void showSearchDialogFromAction(VSMemorySearchFragment fragment) {
        fragment.showSearchDialog();
    }


    public static void dismissAfterCancel(VSMemorySearchFragment fragment) {
        fragment.finishActivity();
    }


    public static VirtualEnvConfig selectionOf(VSMemorySearchFragment fragment) {
        return fragment.envConfig;
    }

    public static TaskStage resolveStateOf(VSMemorySearchFragment fragment, AppFileInfo info) {
        return fragment.resolveInstallState(info);
    }

    public static void beginProgressDisplay(VSMemorySearchFragment fragment) {
        fragment.showProgressDialog();
    }

    public static boolean startInstallFlow(VSMemorySearchFragment fragment, TaskStage stage, AppFileInfo info) {
        return fragment.startInstall(stage, info);
    }


    public static InstallMemorySearchDialog progressDialogOf(VSMemorySearchFragment fragment) {
        return fragment.dialog;
    }

    public static InstallMemorySearchDialog setProgressDialogOf(VSMemorySearchFragment fragment, InstallMemorySearchDialog dialog) {
        fragment.dialog = dialog;
        return dialog;
    }


    public static Activity contextActivityOf(VSMemorySearchFragment fragment) {
        return fragment.activity;
    }

    public static void dismissAfterProgress(VSMemorySearchFragment fragment) {
        fragment.finishActivity();
    }


}
