/*
 * Carries package installer results back into the app as a private broadcast. createStatusSender
 * gives the installer an IntentSender aimed at ACTION_INSTALL, with the label and cpk flag
 * attached. A receiver must already be added through register before results arrive. onReceive
 * then does one of three things: it opens the system confirm screen through a transparent
 * fragment, shows a success toast, or shows a failure toast and, for cpk installs, reports an
 * error to DownloadManager.
 */
package com.dalbera.lib.splits.brocast;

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

import androidx.core.content.ContextCompat;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.R;

import app.download2.DownloadManager;
import app.splits.fragment.SplitsInstallerFragment;
import app.util.Logger2;
import app.util.ToastUtils;

/**
 * 系统分包安装器
 */
public class SplitsInstallerReceiver extends BroadcastReceiver {

    /**
     * The action is prefixed with this app's package name and is read once, when the class loads.
     */
    private static final String ACTION_INSTALL = LibApplication.instance
            .getPackageName() + ".SplitsInstallerReceiver";
    private static final String LABEL_KEY = "label";
    private static final String CPK_KEY = "cpk";
    private static final String ICON_KEY = "icon";

    public static IntentSender createStatusSender(Context context,
                                                  int requestCode, String label, boolean isCpk) {

        Intent broadcast = new Intent(ACTION_INSTALL);
        // setPackage limits delivery to this app.
        broadcast.setPackage(context.getPackageName());
        broadcast.putExtra(LABEL_KEY, label);
        broadcast.putExtra(CPK_KEY, isCpk);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT; // 当意图已经存在时更新意图
        // From Android 12 a PendingIntent must declare mutability. It is mutable because the
        // installer adds status, message and package extras when it sends it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // With FLAG_UPDATE_CURRENT, a second sender with the same requestCode reuses this
        // PendingIntent and replaces its label and cpk extras.
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode,
                broadcast, flags);
        return pi.getIntentSender();
    }

    /**
     * Each call registers a new receiver instance for the action.
     */
    public static void register(Context context) {

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INSTALL);
        // ContextCompat's flag form needs androidx.core 1.9, which the build can't take; this is
        // the same call on the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered as not exported, so only broadcasts from this app, including its own
            // PendingIntents, reach it.
            context.registerReceiver(new SplitsInstallerReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new SplitsInstallerReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null)
            return;

        // A missing status reads as -999, which matches neither check below and so takes the
        // failure branch.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        String message = intent
                .getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);

        Logger2.infoChunked("kato", "=================",status,message);

        String pkgName = intent
                .getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
        String title = intent.getStringExtra(LABEL_KEY);
        boolean isCPK = intent.getBooleanExtra(CPK_KEY, false);
        Context applicationContext = context;

        // The installer needs the user to confirm. Its confirm intent sits in EXTRA_INTENT and is
        // started from a transparent screen.
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Bundle activityBuddle = intent.getExtras();
            if (activityBuddle != null) {
                Object activity = activityBuddle
                        .get(Intent.EXTRA_INTENT);
                SplitsInstallerFragment.startTransparent(applicationContext,
                        (Intent) activity);
            }

        } else if (status == PackageInstaller.STATUS_SUCCESS) {
            // A toast is shown only when a non-empty label was attached.
            if (!TextUtils.isEmpty(title)) {
                ToastUtils
                        .getInstance()
                        .showLongToast(
                                applicationContext
                                        .getResources()
                                        .getString(
                                                R.string.playmods_toast_tip_4_package_installer_install_success,
                                                title));
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                ToastUtils
                        .getInstance()
                        .showLongToast(
                                applicationContext
                                        .getResources()
                                        .getString(
                                                R.string.playmods_toast_tip_4_package_installer_install_fail,
                                                title));
            }
            // For cpk installs the failure also goes to DownloadManager under the package name,
            // which is null if the installer sent none.
            if (isCPK) {
                DownloadManager.getInstance().onError(pkgName, "",
                        new Exception(""));
            }
        }
    }
}
