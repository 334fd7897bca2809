/*
 * Forwards install, uninstall and install-failure events for a package to the provider behind
 * BaseVsBridge, each as a RequestCC4VSBean under its own action name. The single instance is
 * created lazily. Results are ignored, and exceptions are printed, not rethrown.
 */
package app.bridge2;

import com.dalbera.plugin.virtual_space.bean.RequestCC4VSBean;

import app.util.GameLog;

public class InstallBridge extends BaseVsBridge{

    private static final String TAG = "b";

    private static final String installAction = "installVSApp";

    private static final String installFailAction = "installVirtualAppFail";

    private static final String uninstallAction = "uninstallVSApp";

    private static volatile InstallBridge instance = null;

    /**
     * Same double-checked locking as the other bridges; the volatile field makes the unlocked
     * check see a fully built instance.
     */
    public static InstallBridge getInstance() {
        if (instance == null)
            synchronized (InstallBridge.class) {
                if (instance == null)
                    instance = new InstallBridge();
            }
        return instance;
    }

    public void installApp(String pkg) {
        try {
            RequestCC4VSBean cc4VSBean = new RequestCC4VSBean();
            cc4VSBean.targetPackage = pkg;
            BaseVsBridge.invokeMethodWithBean(installAction, cc4VSBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uninstallApp(String pkg) {
        try {
            RequestCC4VSBean cc4VSBean = new RequestCC4VSBean();
            cc4VSBean.targetPackage = pkg;
            BaseVsBridge.invokeMethodWithBean(uninstallAction, cc4VSBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a failed install with its apk path and error code. The values are logged under TAG
     * before the provider call, so the log entry is written even when that call fails.
     */
    public void onInstallFailed(String pkg, String apkPath, String errorCode) {
        try {
            RequestCC4VSBean cc4VSBean = new RequestCC4VSBean();
            cc4VSBean.targetPackage = pkg;
            cc4VSBean.apkPath = apkPath;
            cc4VSBean.errorCode = errorCode;
            GameLog.infoAll(TAG, installFailAction, pkg, apkPath, errorCode);
            BaseVsBridge.invokeMethodWithBean(installFailAction, cc4VSBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
