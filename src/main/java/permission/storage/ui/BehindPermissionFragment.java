/*
 * Asks for the overlay (draw over other apps) permission and reports the outcome to callers. Both
 * launch methods run the success path at once when AppSettings already reports overlay permission.
 * Otherwise they put a result listener's binder in the extras under binder, add the has_title
 * false and f_translucent extras, and open this fragment. On the page, confirming shows
 * FloatPermissionDialog, which sends the user to the overlay settings. onResume then polls the
 * grant to refresh the dialog icon and reports success to the presenter once permission is
 * present.
 */
package permission.storage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.core.app.BundleCompat;

import com.dalbera.plugin.virtual_space.ui.activity.BehindActivity;

import aidl.app.OnPermissionResultListener;
import app.base.ui.TitleFragment;
import app.host.util.ThreadUtils;
import app.permission2.AppSettings;
import app.rom.RomPermissionChecker;
import app.ui.helper.DialogManager;
import app.ui.launch.ActivityLauncher;
import app.ui.progresscallbacks.ProcessListener;
import app.dialog4.RemoteClearFragment;
import ui.dialog.ConfirmDialogView;
import virtualspace.dialog.FloatPermissionDialog;

public class BehindPermissionFragment extends TitleFragment<RemoteClearFragment> implements ConfirmDialogView {

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Builds and queues the overlay dialog; its listener sends the user to the system overlay
     * settings until the grant is seen.
     */
    @Override
    public void onConfirm() {
        mDialog = new FloatPermissionDialog(activity);
        mDialog.setCancelable(false);
        mDialog.setListener(new ProcessListener() {
            @Override
            public void onStart() {
                // This onPause is the listener's own, not the fragment's, so it only opens the
                // overlay settings.
                if (!AppSettings.hasOverlayPermission(activity)) {
                    onPause();
                } else {
                    presenter.onGranted();
                }
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
                RomPermissionChecker.openOverlaySettings(activity);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {
                // Cancelling the dialog reports denial through the presenter.
                presenter.onDenied();
            }
        });
        DialogManager.getInstance().addDialog(activity, mDialog);
    }

    /**
     * Set only by onConfirm; while it is null, onResume starts no polling.
     */
    private FloatPermissionDialog mDialog;

    @Override
    public void onResume() {
        super.onResume();
        if (mDialog != null) {
            checkPermissionAgain();
        }

        // Returning from settings with the permission granted reports success, and this also fires
        // on any resume where permission is already held.
        if (AppSettings.hasOverlayPermission(activity)) {
            presenter.onGranted();
        }
    }

    /**
     * Clears pending callbacks on handler first so only one poll chain runs. Each postDelayed500
     * tick then refreshes the dialog icon and reschedules itself until overlay permission is held.
     */
    private void checkPermissionAgain() {
        ThreadUtils.removeAllCallbacks(handler);
        postDelayed500(new Runnable() {
            @Override
            public void run() {
                mDialog.updateIcon();
                if (!AppSettings.hasOverlayPermission(activity)) {
                    checkPermissionAgain();
                }
            }
        });
    }

    /**
     * Calls the listener's onGranted at once when permission is held, ignoring any exception from
     * that remote call. Otherwise it passes the listener's binder, when present, and opens the
     * page with BehindActivity as the intent class.
     */
    public static void launchBehind(Context context, OnPermissionResultListener l) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    if (l != null) {
                        l.onGranted();
                    }
                } catch (Exception e) {

                }
            }
        };

        boolean hasPermission = AppSettings.hasOverlayPermission(context);
        if (hasPermission) {
            r.run();
        } else {
            Intent intent = new Intent();
            Bundle args = new Bundle();
            if (l != null) {
                BundleCompat.putBinder(args, "binder", l.asBinder());
            }

            intent.setClass(context, BehindActivity.class);
            intent.putExtras(args);
            intent.putExtra("has_title", false);
            intent.putExtra("f_translucent", 1);
            ActivityLauncher.launchWithIntent(context, BehindPermissionFragment.class, intent);
        }
    }


    public static void launchWithCallback(Context context,
                                          final Runnable successRunner,
                                          final Runnable failureRunner) {
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if (successRunner != null) {
                    successRunner.run();
                }
            }
        };

        boolean hasPermission = AppSettings.hasOverlayPermission(context);
        if (hasPermission) {
            r.run();
        } else {

            // The Stub turns the runnables into a binder that can travel in the Bundle and be
            // called back across processes.
            OnPermissionResultListener l = new OnPermissionResultListener.Stub() {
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

            Intent intent = new Intent();
            Bundle args = new Bundle();
            BundleCompat.putBinder(args, "binder", l.asBinder());


            intent.putExtras(args);
            intent.putExtra("has_title", false);
            intent.putExtra("f_translucent", 1);
            ActivityLauncher.launchWithIntent(context, BehindPermissionFragment.class, intent);
        }
    }
}
