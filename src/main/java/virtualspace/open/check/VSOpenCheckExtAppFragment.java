/*
 * Transparent page that decides, for the presenter's package, whether an extra install step must
 * happen first, and reports the result through presenter.onCheckComplete or presenter.cancel.
 * openTransparent starts it in TransparentActivity with the result listener's binder, or answers
 * the listener at once when checking is disabled. checkInstallState, run on refreshData, either
 * completes directly, runs the install flow, or shows an InstallExtDialog whose listeners confirm
 * or cancel. While registered with AppEventListenerRegistry, it tracks install processes in
 * installPending, and installState lets a return from pause rerun the check.
 */
package virtualspace.open.check;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.BundleCompat;

import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.archive2.ArchiveSyncManager;
import app.base.ui.TitleFragment;
import app.download.task.AppData;
import app.host.util.ToastUtils;
import app.install.preinstall.AppInfoStore;
import app.listener.install.AppEventListenerRegistry;
import app.openmod.ipc.ExtAppResultListener;
import app.plugin.download.TaskStage;
import app.plugin.lifecycle.LifecycleState;
import app.ui.helper.DialogManager;
import app.ui.launch.ActivityLauncher;
import app.ui.statecallbacks.StateListener;
import app.ui.stats.StatEvents;
import app.update.check.EnvManager;
import app.vspace.launch.LaunchCallbackProxy;
import ui.settings.SettingsPresenter;
import virtualspace.dialog.InstallExtDialog;

public class VSOpenCheckExtAppFragment extends TitleFragment<LaunchCallbackProxy> implements SettingsPresenter {
    private static final String TAG = VSOpenCheckExtAppFragment.class.getSimpleName();
    /**
     * Set only by the dialog accept listeners and cleared at the start of each checkInstallState.
     * On a later resume it makes handleResumeCheck run the check again.
     */
    private boolean userConfirmed = false;
    /**
     * True from onProcessStarted until onProcessStopped, or until handleResumeCheck consumes it to
     * restart the check flow.
     */
    private boolean installPending;
    /**
     * Starts at IDE, so the first onResume after creation is not mistaken for a return from pause.
     */
    private LifecycleState installState = LifecycleState.IDE;
    /**
     * Set when the install flow's posted task runs and not reset in this class, so from then on
     * onResume no longer calls handleResumeCheck.
     */
    private boolean installing = false;

    // Used by the dialog click listeners of this page.
    void setUserConfirmed(boolean confirmed) {
        userConfirmed = confirmed;
    }

    /**
     * Lets the decline listeners dismiss dialogs for the activity this page runs in.
     */
    Activity getHostActivity() {
        return activity;
    }

    /**
     * Posted task that gives up by finishing the activity when the package name is empty or UIApp
     * has no install data. Otherwise it dismisses open dialogs and, for an ext app, syncs its
     * archive before completing; any other package completes at once.
     */
    private void startInstallFlow() {
        postDelayed500(new Runnable() {
            @Override
            public void run() {
                VSOpenCheckExtAppFragment.this.installing = true;
                String packageName = presenter.getPackageName();
                AppData data = UIApp.getInstance().getInstallAppData(packageName);
                if (TextUtils.isEmpty(packageName) || data == null) {
                    finishActivity();
                    return;
                }
                DialogManager.getInstance().dismissAll(activity);
                if (AppInfoStore.isExtApp(activity, packageName)) {
                    String desc = activity.getString(R.string.playmods_250_dlg_vs_copy_game_and_archive);
                    // The message is shown only when the description text is not itself reported as an
                    // ext app by the presenter.
                    if (!isExtApp(desc)) {
                        showMessageDialog(desc);
                    }
                    // The sync result arrives in onProgress and is posted back. Success dismisses
                    // dialogs and completes the check, while failure shows a toast and cancels.
                    ArchiveSyncManager.getInstance().syncAsync(packageName, new StateListener() {
                        @Override
                        public void onPrepare() {

                        }

                        @Override
                        public void onProgress(final boolean success) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (success) {
                                        DialogManager.getInstance().dismissAll(activity);
                                        onCheckComplete();
                                    } else {
                                        ToastUtils.getInstance().showShortToast(R.string.toast_game_sync_ext);
                                        cancel();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    onCheckComplete();
                }
            }
        });
    }

    /**
     * Re-entry after an install process: a space app completes directly, and anything else goes
     * through startInstallFlow again.
     */
    private void startCheckFlow() {
        postDelayed500(new Runnable() {
            @Override
            public void run() {
                if (presenter.isSpaceApp()) {
                    onCheckComplete();
                } else {
                    startInstallFlow();
                }
            }
        });
    }

    /**
     * With resume true, a confirmed dialog with no install pending reruns checkInstallState, and a
     * pending install restarts the check flow. With resume false, as from onProcessStarted, only
     * the pending-install case applies. installPending is cleared before restarting, so the flag
     * is consumed.
     */
    private void handleResumeCheck(boolean resume) {
        postDelayed500(new Runnable() {
            @Override
            public void run() {
                if (resume) {
                    if (userConfirmed && !installPending) {
                        checkInstallState();
                    } else if (installPending) {
                        installPending = false;
                        startCheckFlow();
                    }
                } else {
                    if (installPending) {
                        installPending = false;
                        startCheckFlow();
                    }
                }
            }
        });
    }

    /**
     * Shown for space apps whose environment stage is not IDE. It cannot be cancelled or dismissed
     * by touch, so the user must press a button: the positive button cancels through the decline
     * listener, and the negative button confirms through the accept listener.
     */
    private void showIdeArchDialog() {
        StatEvents.logStartGame("32位安装提示");
        InstallExtDialog dialog = new InstallExtDialog(activity);
        dialog.setTodayNotShow(presenter.getDataFlag());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveListener(new DeclineLocalInstallClickListener(VSOpenCheckExtAppFragment.this));
        dialog.setNegativeListener(new AcceptLocalInstallClickListener(VSOpenCheckExtAppFragment.this));
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    /**
     * Shown for non-space apps with the type flag whose stage is not IDE. It uses the same button
     * wiring, but without the cancel restrictions set in showIdeArchDialog.
     */
    private void showUpdateArchDialog(boolean needDownload) {
        StatEvents.logStartGame("32位安装提示");
        InstallExtDialog dialog = new InstallExtDialog(activity);
        dialog.setTodayNotShow(presenter.getDataFlag());
        dialog.setPositiveListener(new DeclineInstallClickListener(VSOpenCheckExtAppFragment.this));
        dialog.setNegativeListener(new AcceptInstallClickListener(VSOpenCheckExtAppFragment.this));
        DialogManager.getInstance().addDialog(activity, dialog);
    }

    /**
     * Same as openTransparent with needToast false.
     */
    public static void openForCheck(Context context, String packageName, boolean enable, ExtAppResultListener listener) {
        openTransparent(context, packageName, enable, false, listener);
    }

    /**
     * When enable is false, the page is never opened and the listener is told the check is
     * complete. Otherwise the listener is passed as a binder under 'binder', and a failed launch
     * cancels it. Exceptions thrown by the listener are only printed.
     */
    public static void openTransparent(Context context, String packageName, boolean enable, boolean needToast, ExtAppResultListener listener) {
        if (!enable) {
            try {
                listener.onCheckComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, TransparentActivity.class);
        if (listener != null) {
            Bundle bundle = new Bundle();
            BundleCompat.putBinder(bundle, "binder", listener.asBinder());
            intent.putExtras(bundle);
        }
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        // enable is always true here, because the false case has already returned.
        intent.putExtra("type", enable);
        intent.putExtra("data", needToast);
        intent.putExtra("package_name", packageName);
        if (!ActivityLauncher.launchWithIntent(context, VSOpenCheckExtAppFragment.class, intent)) {
            try {
                listener.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCheckComplete() {
        presenter.onCheckComplete();
    }

    @Override
    public void cancel() {
        presenter.cancel();
    }

    /**
     * Marks an install process as running. Only when a package is set and the page is currently
     * resumed does it restart the check flow right away; while paused, the flag waits for a later
     * handleResumeCheck.
     */
    @Override
    public void onProcessStarted(String packageName) {
        installPending = true;
        if (TextUtils.isEmpty(presenter.getPackageName())) return;
        if (LifecycleState.RESUME.equals(installState)) {
            handleResumeCheck(false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and removed in onDestroy, so the registry drops this fragment when the
        // page is destroyed.
        AppEventListenerRegistry.getInstance().add(this);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Every data refresh reruns the whole decision in checkInstallState.
        checkInstallState();
    }

    @Override
    public String getPageName() {
        return "VSOpenCheckExtAppFragment";
    }

    /**
     * The outcome depends on three inputs. A space app completes if the EnvManager stage is IDE
     * and otherwise shows the non-cancelable dialog. A non-space app with the type flag runs the
     * install flow on IDE and otherwise shows the update dialog. Without the type flag it
     * completes. userConfirmed is reset first, so only a tap on the new dialog sets it.
     */
    public void checkInstallState() {
        userConfirmed = false;
        String packageName = presenter.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            finishActivity();
            return;
        }
        if (presenter.isSpaceApp()) {
            TaskStage state = EnvManager.getInstance().getCurrentState();
            if (TaskStage.IDE.equals(state)) {
                onCheckComplete();
            } else {
                showIdeArchDialog();
            }
        } else {
            if (presenter.getTypeFlag()) {
                TaskStage state = EnvManager.getInstance().getCurrentState();
                if (TaskStage.IDE.equals(state)) {
                    startInstallFlow();
                } else {
                    showUpdateArchDialog(TaskStage.UPDATE.equals(state));
                }
            } else {
                onCheckComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppEventListenerRegistry.getInstance().remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        installState = LifecycleState.PAUSE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume counts only when the previous state was PAUSE.
        boolean oldPause = LifecycleState.PAUSE.equals(installState);
        installState = LifecycleState.RESUME;
        // Example: tapping accept sets userConfirmed, leaving the app pauses the page, and
        // returning resumes it with oldPause true. If the install flow has not run yet,
        // handleResumeCheck(true) then calls checkInstallState.
        if (oldPause && installState.equals(LifecycleState.RESUME) && !installing) {
            handleResumeCheck(true);
        }
    }

    @Override
    public boolean isExtApp(String packageName) {
        return presenter.isExtApp(packageName);
    }

    @Override
    public void onProcessStopped(String packageName) {
        // Clears the flag, so a later resume no longer restarts the check flow for that process.
        installPending = false;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    public boolean isTransparentPage() {
        return true;
    }
}
