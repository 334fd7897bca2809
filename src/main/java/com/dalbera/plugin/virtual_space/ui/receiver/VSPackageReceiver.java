/*
 * Keeps app state in step with package events from two sources. One is the PM.-prefixed broadcasts
 * sent by sendPackageEventWithUser; the other is the system's own package-added and
 * package-removed broadcasts. register subscribes one dynamically registered receiver to both.
 * onReceive reads the package name from the intent's package: URI and forwards each event to
 * UIApp, VSInstallHelper and VirtualMd5Cache.
 */
package com.dalbera.plugin.virtual_space.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.util.ExecutorManager;
import app.util.GameLog;
import app.util.FileHashUtil;
import app.download.task.AppData;
import app.item.action.VirtualMd5Cache;
import app.install.helper.VSInstallHelper;
import app.host.util.PackageUtils;

import java.io.File;

public class VSPackageReceiver extends BroadcastReceiver {

    private static final String USER_ID_EXTRA = "_HE_|_user_id_";

    private static final String TAG = VSPackageReceiver.class.getSimpleName();

    public static final String ACTION_PACKAGE_ADDED = "PM.android.intent.action.PACKAGE_ADDED";
    public static final String ACTION_PACKAGE_REMOVED = "PM.android.intent.action.PACKAGE_REMOVED";

    public static final String EXTRA_APP_NAME = "APP_NAME";

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {

            String action = intent.getAction();
            // An intent without a data URI throws here, and the outer catch swallows it, so such
            // intents are ignored.
            String pkgName = intent.getData().getSchemeSpecificPart();
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }

            GameLog.infoAll(TAG, action, pkgName, "0");

            if (ACTION_PACKAGE_ADDED.equals(action)) {
                // The app name comes from the sender; sendPackageEvent passes the empty string.
                String appName = intent.getStringExtra(EXTRA_APP_NAME);
                UIApp.getInstance().putAppName(pkgName, appName);
                AppData appData = UIApp.getInstance().getInstallAppData(pkgName);
                // With no recorded install data there is nothing to finish, so only the pending
                // install task is dropped.
                if (appData == null) {
                    VSInstallHelper.getInstance().removeInstallTask(pkgName);
                } else {
                    // The APK hash is computed on a background thread, so onInstallFinished below
                    // can run before the cache holds it. A hashing failure leaves the cache
                    // unchanged.
                    ExecutorManager.getInstance().runCached(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String md5 = FileHashUtil.getFileMd5(new File(appData.packageInfo.applicationInfo.sourceDir));
                                VirtualMd5Cache.getInstance().putMd5(pkgName, md5);
                            } catch (Exception e) {

                            }
                        }
                    });
                    VSInstallHelper.getInstance().onInstallFinished(appData, true, false);
                }
                UIApp.getInstance().onPackageRenamed(pkgName, "0");
            } else if (ACTION_PACKAGE_REMOVED.equals(action) || "net.pro.playmods.android.intent.action.PACKAGE_REMOVED".equals(action)) {
                recordInstall(pkgName, "0");
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                // A system removal broadcast for a package that is still installed is ignored.
                boolean installed = PackageUtils.isPackageInstalled(context, pkgName);
                if (installed) {
                    return;
                }
                UIApp.getInstance().uninstallApp(pkgName);
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                UIApp.getInstance().installApp(pkgName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recordInstall(String pkgName, String userId) {
        // A package that UIApp still reports as installed is left alone. Otherwise it is passed to
        // onPackageMoved and its cached MD5 is set to the empty string.
        if (UIApp.getInstance().isInstall(pkgName)) {
            return;
        }
        UIApp.getInstance().onPackageMoved(pkgName, userId);
        try {
            VirtualMd5Cache.getInstance().putMd5(pkgName, "");
        } catch (Exception e) {

        }
    }

    public static void register(Context context) {
        VSPackageReceiver receiver = new VSPackageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PACKAGE_ADDED);
        filter.addAction(ACTION_PACKAGE_REMOVED);
        filter.addAction("net.pro.playmods.android.intent.action.PACKAGE_REMOVED");
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // The scheme is required: these intents carry package: URIs, and a filter without a data
        // scheme would not match them.
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Convenience form that sends an empty app name and user "0".
     */
    public static void sendPackageEvent(Context context, boolean isRemove, String packageName) {
        sendPackageEventNamed(context, isRemove, packageName, "");
    }

    public static void sendPackageEventNamed(Context context, boolean isRemove, String packageName, String appName) {
        sendPackageEventWithUser(context, isRemove, packageName, appName, "0");
    }

    /**
     * Builds the same URI form that onReceive parses, for example package:com.example.app, and
     * puts the user id in USER_ID_EXTRA.
     */
    public static void sendPackageEventWithUser(Context context, boolean isRemove, String userPkgName, String appName, String userId) {
        String action = isRemove ? ACTION_PACKAGE_REMOVED : ACTION_PACKAGE_ADDED;
        Intent intent = new Intent(action);
        intent.setData(Uri.parse("package:" + userPkgName));
        intent.putExtra(EXTRA_APP_NAME, appName);
        intent.putExtra(USER_ID_EXTRA, userId);
        context.sendBroadcast(intent);
    }
}
