/*
 * Requests notification, storage and overlay permissions together, each only as the caller asks.
 * launchNoticeAndPermission runs the success path at once when
 * StoragePermissionFragment.hasRequiredPermissions already passes; otherwise it opens this page
 * with the need flags and a result binder. setChecked shows CheckNoticeStoragePermissionDialog,
 * whose start action walks the missing grants in order: notifications, then storage, then overlay.
 * After the page pauses and resumes, a delayed poll refreshes the dialog icons and reports success
 * once every needed grant is held. While overlay permission is still missing, the poll keeps
 * running and may show ExtFloatingPermissionDialog.
 */
package permission.storage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.core.app.BundleCompat;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import aidl.app.OnPermissionResultListener;
import app.base.ui.TitleFragment;
import app.host.util.ThreadUtils;
import app.permission2.AppSettings;
import app.permission2.PermissionChecker;
import app.rom.RomPermissionChecker;
import app.ui.helper.DialogManager;
import app.ui.launch.ActivityLauncher;
import app.ui.progresscallbacks.ProcessListener;
import app.dialog4.StoragePermissionFragment;
import ui.dialog.ChoiceDialogView;
import virtualspace.dialog.CheckNoticeStoragePermissionDialog;
import virtualspace.dialog.ExtFloatingPermissionDialog;

public class CheckNoticeAndStoragePermissionFragment extends TitleFragment<StoragePermissionFragment> implements ChoiceDialogView {

    private static final String TAG = CheckNoticeAndStoragePermissionFragment.class.getSimpleName();
    /**
     * Callbacks on this handler are cleared before each poll and on pause and destroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Set when the user is sent to overlay settings; showPendingDialog clears it, so the extra
     * dialog appears at most once per trip.
     */
    private boolean mPendingDialog = false;
    private ExtFloatingPermissionDialog mDialog;
    private CheckNoticeStoragePermissionDialog mFloatingDialog;

    /**
     * True after any onPause; onResume polls only when it is set, so the first resume after
     * creation starts no poll.
     */
    private boolean mResumedFromPause;

    private void checkNoticeAndPermission() {
        ThreadUtils.removeAllCallbacks(mHandler);

        postDelayed500(new Runnable() {
            @Override
            public void run() {
                // Granted needs storage, plus notifications when needNotice is set and overlay
                // when needFloating is set. E.g. with notifications on, storage held, needFloating
                // true and overlay off, granted is false, so nothing is reported and the poll
                // reschedules.
                boolean needNotice = presenter.isNotice();
                boolean needFloating = presenter.isFloating();

                // Non-null here because onResume starts polling only after setChecked has created
                // the dialog.
                mFloatingDialog.refreshPermissionIcons();
                boolean granted = true;
                if (needNotice) {
                    granted = AppSettings.areNotificationsEnabled(activity);
                }
                granted = granted && PermissionChecker.hasStoragePermission();

                if (needFloating) {
                    // 通知权限 和 悬浮窗权限, 需要同时满足
                    granted = granted && AppSettings.hasOverlayPermission(activity);
                }

                if (granted) {
                    presenter.onGranted();
                }
                // Only a missing overlay grant keeps the poll alive; a missing notification or
                // storage grant ends it until the next resume.
                if (needFloating && !AppSettings.hasOverlayPermission(activity)) {
                    checkNoticeAndPermission();
                    showPendingDialog();
                }
            }
        });
    }

    private void showPendingDialog() {
        if (!mPendingDialog) {
            return;
        }
        // With isNotSpacePackage true the flag stays set and no dialog is shown.
        if (UIApp.getInstance().isNotSpacePackage()) {
            return;
        }

        mPendingDialog = false;
        // Reuses one dialog instance and does not queue it again while it is showing.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        if (mDialog == null) {
            mDialog = new ExtFloatingPermissionDialog(activity);
        }

        DialogManager.getInstance().addDialog(activity, mDialog);
    }

    /**
     * Bundle key under which the result listener's binder travels.
     */
    public static final String BINDER_KEY = "binder";
    public static void launchNoticeAndPermission(Context context, boolean needFloating, boolean needNotice, final Runnable successRunner, final Runnable failureRunner) {
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (successRunner != null) {
                    successRunner.run();
                }
            }
        };

        // Already satisfied, so success runs without showing any page.
        if (StoragePermissionFragment.hasRequiredPermissions(context, needFloating, needNotice)) {
            r.run();
        } else {
            Intent intent = new Intent();
            Bundle args = new Bundle();
                // Wrapping the runnables in a Stub gives a binder that the page can call back
                // through, even from another process.
                final OnPermissionResultListener l = new OnPermissionResultListener.Stub() {
                @Override
                public void onGranted() throws RemoteException {
                    r.run();
                }

                @Override
                public void onDenied() throws RemoteException {
                    if (failureRunner != null) {
                        failureRunner.run();
                    }
                }
            };
            BundleCompat.putBinder(args, BINDER_KEY, l.asBinder());
            intent.putExtras(args);


            intent.putExtra("need_notice", needNotice);
            intent.putExtra("need_floating", needFloating);
            intent.putExtra("has_title", false);
            intent.putExtra("f_translucent", 1);
            ActivityLauncher.launchWithIntent(context, CheckNoticeAndStoragePermissionFragment.class, intent);
        }
    }

    @Override
    public String getPageName() {
        return "VSCheckNoticeAndStoragePermissionFragment";
    }

    @Override
    public void setChecked(final boolean floatingVisible, final boolean noticeVisible) {
        // Builds the dialog with only the requested rows visible; it cannot be cancelled by back
        // or outside touch.
        mFloatingDialog = new CheckNoticeStoragePermissionDialog(activity);
        mFloatingDialog.setCancelable(false);
        mFloatingDialog.setNoticeVisible(noticeVisible);
        mFloatingDialog.setFloatingVisible(floatingVisible);
        mFloatingDialog.setListener(new ProcessListener() {
            @Override
            public void onStart() {
                // The listener's methods serve as actions here. Missing notifications open
                // notification settings (onFinish), missing storage calls
                // presenter.requestPermission (onResume), and overlay is checked only when
                // requested.
                if (noticeVisible) {
                    if (!AppSettings.areNotificationsEnabled(activity)) {
                        onFinish();
                        return;
                    }
                }
                if (!PermissionChecker.hasStoragePermission()) {
                    onResume();
                    return;
                }

                // 只有需要悬浮窗权限的才走悬浮窗权限
                if (floatingVisible) {
                    if (!AppSettings.hasOverlayPermission(activity)) {
                        onPause();
                    } else {
                        // 悬浮窗权限和文件权限都满足
                        presenter.onGranted();
                    }
                } else {
                    presenter.onGranted();
                }
            }

            @Override
            public void onResume() {
                presenter.requestPermission();
            }

            @Override
            public void onPause() {
                // Marks that ExtFloatingPermissionDialog may appear on a later poll, then opens
                // overlay settings with a toast whose text depends on isNotSpacePackage.
                mPendingDialog = true;
                RomPermissionChecker.openOverlaySettings(activity);
                if (UIApp.getInstance().isNotSpacePackage()) {
                    Toast.makeText(activity, UIApp.getInstance().getString(R.string.playmods_250_toast_2_find_floating_permission),
                        Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, UIApp.getInstance().getString(R.string.playmods_250_toast_find_ext_floating_permission),
                        Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFinish() {
                if (UIApp.getInstance().isNotSpacePackage()) {
                    // Opens notification settings for one of two fixed package names, chosen by
                    // isNotSpacePackage.
                    AppSettings.openNotificationSettings(activity, "net.pro.playmods");
                } else {
                    AppSettings.openNotificationSettings(activity, "net.pro.playmods.space_ap");
                }
            }

            @Override
            public void onCancel() {
                // Cancelling still counts as success when everything required is already held.
                if (StoragePermissionFragment.hasRequiredPermissions(activity, floatingVisible, noticeVisible)) {
                    presenter.onGranted();
                } else {
                    presenter.onDenied();
                }
            }
        });

        DialogManager.getInstance().addDialog(activity, mFloatingDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending polls and dismisses the dialog so neither outlives the page.
        ThreadUtils.removeAllCallbacks(mHandler);
        if (mFloatingDialog != null) {
            mFloatingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polls stop while the page is paused, and the flag lets the next resume restart them.
        mResumedFromPause = true;
        ThreadUtils.removeAllCallbacks(mHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mResumedFromPause && mFloatingDialog != null) {
            // Resetting the flag first means each pause leads to one fresh poll chain.
            mResumedFromPause = false;
            checkNoticeAndPermission();
        }
    }
}
