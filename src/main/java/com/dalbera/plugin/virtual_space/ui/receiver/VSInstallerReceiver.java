/*
 * Carries PackageInstaller session results back to the app. createInstallIntentSender builds the
 * status callback for a session, and register subscribes a receiver for its action. onReceive then
 * either hands over the system confirmation screen or shows a success or failure toast naming the
 * label stored in the callback.
 */
package com.dalbera.plugin.virtual_space.ui.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.R;

import app.util.Logger2;
import config.fragment.VSInstallerFragment;
import app.host.util.ToastUtils;

public class VSInstallerReceiver extends BroadcastReceiver {

    private static final String ACTION_INSTALL = VSInstallerReceiver.class.getName();

    private static final String EXTRA_LABEL = "label";

    public static IntentSender createInstallIntentSender(Context context, int sessionId, String label) {
        // The action equals ACTION_INSTALL, so the filter built by register matches it.
        Intent intent = new Intent(VSInstallerReceiver.class.getName());
        intent.putExtra(EXTRA_LABEL, label);
        // Using sessionId as the request code keeps one PendingIntent per session.
        // FLAG_UPDATE_CURRENT refreshes the label if the same session asks again. On Android 12
        // and later, FLAG_MUTABLE lets the installer add its status extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                sessionId,
                intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT
        );
        return pendingIntent.getIntentSender();
    }

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INSTALL);
        // From Android 13 on, this flag keeps other apps from delivering this action to the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new VSInstallerReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new VSInstallerReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status reads as -999, which falls into the default branch and is reported as a
        // failure.
        int status =
                intent.getIntExtra(
                        PackageInstaller.EXTRA_STATUS,
                        -999);
        String msg = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
        Logger2.infoChunked("devlog", "=================", status, msg);
        String label = intent.getStringExtra(EXTRA_LABEL);
        switch (status) {
            // The installer needs the user to confirm. EXTRA_INTENT holds its confirmation screen,
            // which is passed to VSInstallerFragment.launch.
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    VSInstallerFragment.launch(context, (Intent) extras.get(Intent.EXTRA_INTENT));
                }
                break;
            // Every status other than pending or success counts as a failure. Each case ends in
            // break, so the position of default does not matter. With an empty label, no toast is
            // shown.
            default:
                if (!TextUtils.isEmpty(label)) {
                    ToastUtils.getInstance().
                            showLongToast(
                                    context.getResources().getString(
                                            R.string.playmods_250_toast_vs_tip_4_package_installer_install_fail, label));
                }
                break;
            case PackageInstaller.STATUS_SUCCESS:
                if (!TextUtils.isEmpty(label)) {
                    ToastUtils.getInstance().
                            showLongToast(
                                    context.getResources().getString(
                                            R.string.playmods_250_toast_vs_tip_4_package_installer_install_success, label));
                }
                break;
        }
    }
}
