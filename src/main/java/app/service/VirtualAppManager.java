/*
 * Contract the UI code calls for the virtual space. It covers checking, installing and
 * uninstalling packages, killing processes, and reading package info and signatures. It also
 * covers per-app storage paths, speed and control flags, ad requests, and navigation to login, VIP
 * and detail screens. Several operations come in both a direct-return form and a callback or
 * overload form.
 */
package app.service;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.IBinder;

import app.callback6.TaskCallback;
import app.download.task.AppData;
import app.plugin.ads.AdListener;
import app.plugin.download.ToggleListener;
import app.plugin.lifecycle.PackageNameCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface VirtualAppManager {

    boolean isRunning(String pkg);

    void setOrientation(String pkg, int orientation);

    /**
     * Marked deprecated, so callers get a compiler warning. The setSpeed overloads are the other
     * speed calls on this interface.
     */
    @Deprecated
    void initSpeed(String pkg);

    /**
     * Returns the md5 directly, while the overload below delivers it through a
     * PackageNameCallback.
     */
    String getApkMd5(String packageName);

    void getApkMd5(String packageName, PackageNameCallback callback);

    void getLanguage(String packageName);

    void killProcessByPackage(String pkg);

    void killProcessByPackage(String pkg, long interval);

    boolean isInstall(String pkg);

    boolean is32bitPackage(String packageName);

    void uninstall(String pkg);

    PackageInfo getPackageInfo(String pkg);

    String getPackageSign(String pkg);

    ApplicationInfo getApplicationInfo(String pkg);

    void putMd5(String key, String value);

    void savePatchDex(String packageName, String patchDex, String applyPatch);

    /**
     * Completion is reported through TaskCallback.onDone rather than through a return value.
     */
    void clearAppData(String pkg, TaskCallback taskCallback);

    List<PackageInfo> getVSInstalledPackageList();

    void startBridgeActivity(Context context, String packageName);

    void gotoVIP(Context context);

    void gotoLogin(Context context);

    void gotoUpdateAuth(Context context);

    void gotoGameDetail(Context context, String name, String gameId);

    void gotoSubject(Context context, String name);

    String getVExternalStorageDirectory(String packageName);

    File getVExternalStorageAndroidObb(String packageName);

    File getDataArchive(String packageName);

    File getDataUserDirectory(String packageName);

    File getDataUserDirectoryExt(String packageName);

    /**
     * One of three overloads of this path lookup. The others drop the temp flag or add a userId.
     */
    String getVExternalStorageDirectory(String packageName, boolean temp);

    String getVExternalStorageDirectory(String packageName, int userId, boolean temp);

    void requestAd(Activity context, Handler handler, String position, AdListener listener);

    AppData getInstallData4Local(String packageName);

    AppData getInstallAppData(String packageName);

    void installPackage(AppData ad);

    /**
     * Declares the checked NoSuchMethodException, so every caller must catch it or rethrow it.
     */
    void startChoicePhotoActivity(Context context, int itemSize, ArrayList<String> choosedList, IBinder binder) throws NoSuchMethodException;

    void installGmsPackage(File apk, ToggleListener callback);

    /**
     * uninstallGms and killAllApps report completion through CompletionCallback.
     */
    void uninstallGms(CompletionCallback callback);

    void setSpeed(String pkg, float speed, int userId);

    void setSpeed(String pkg, float speed);

    void killAllApps(CompletionCallback callback);

    List<String> getInstallVSPackageList();

    boolean isExtApp(String pkg);

    boolean isGmsFramework(String pkg);

    boolean isGMSVending(String pkg);

    void updateNetBlock(String rule);

    boolean isInstallFromLocal(String pkg);

    /**
     * syncToExt and isExistInExt return int codes, so callers get a code rather than a yes/no
     * answer.
     */
    int syncToExt(String pkg);

    int isExistInExt(String pkg);

    void updateImei(String editorJson);

    boolean isScaleProcessOK();

    boolean isLocalFilter(String pkg, boolean isTemp2);

    /**
     * Full form of the control-flag update. The two-argument overload below takes only the package
     * and the flag.
     */
    void updateCtrlFlag(String pkg, boolean isTemp2, int flag, boolean calculate, boolean isPlugin, boolean isCloudGame);

    void updateCtrlFlag(String pkg, int flag);

    boolean isPhoneAbi64();

    boolean isFoza64();

    File getInstallApkDir(String pkg);

    String getInstallAppName(String pkg);

    void putAppName(String key, String value);
}
