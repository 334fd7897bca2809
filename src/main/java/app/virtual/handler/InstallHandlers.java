/*
 * Turns three install-related handler calls into events on the shared InstallEventDispatcher,
 * which fans them out to the registered callbacks.
 */
package app.virtual.handler;

import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;

import app.install.event.InstallEventDispatcher;
import app.util.GameLog;
import app.virtual.annotation.HandlerMethod;

public class InstallHandlers {
    private static final String TAG = "a";

    @HandlerMethod(name = "installVSApp")
    public static void handleInstallVSApp(RequestCC4VSBean info){
        // A null or empty target is ignored; otherwise the dispatcher reports progress 0 for that
        // package.
        if(!TextUtils.isEmpty(info.targetPackage)) {
            InstallEventDispatcher.getInstance().onInstallProgress(info.targetPackage, 0);
        }
    }

    @HandlerMethod(name = "installVirtualAppFail")
    public static void handleInstallVirtualAppFail(RequestCC4VSBean info){
        // Any exception, including one from a null info, is swallowed, so this handler always
        // completes normally and dispatch wraps a null result.
        try {
            GameLog.infoAll(TAG, "installVirtualAppFail", info.targetPackage);
            InstallEventDispatcher.getInstance().onInstallStarted(info.targetPackage, info.errorCode, 0);
        } catch (Exception e) {

        }
    }

    @HandlerMethod(name = "uninstallVSApp")
    public static void handleUninstallVSApp(RequestCC4VSBean info){
        if(!TextUtils.isEmpty(info.targetPackage)) {
            // Reports the target as finished with reason 0, but only for a non-empty package.
            InstallEventDispatcher.getInstance().onInstallFinished(info.targetPackage, 0);
        }
    }
}
