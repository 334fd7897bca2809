package com.dalbera.plugin.virtual_space.ui.app;

import app.host.util.PackageUtils;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.bradaro.api.compatibility.VFActivityManager;
import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.download.task.AppData;
import app.fetch.Digests;
import app.install.helper.VSInstallHelper;
import app.item.action.VirtualMd5Cache;
import app.listener.install.AppInstallListenerRegistry;
import app.listener.install.AppLifecycleListenerRegistry;
import app.navigation.api.AppNavigator;
import app.plugin.ads.AdListener;
import app.plugin.download.ToggleListener;
import app.plugin.lifecycle.AppInstallListener;
import app.plugin.lifecycle.PackageChangeListener;
import app.hook3.StorageDirs;
import app.provider2.ExtPackageService;
import app.provider2.PackageHolder;

/**
 * The virtual space's view of the one Application: a Context over LibApplication.instance plus the
 * virtual-space calls its pages make. Package questions go to the engine's package manager, app
 * starts and stops to its activity manager, and host pages (login, subject, ads, photo choice) to
 * the navigator the Application set on FozaApp.
 */
public class UIApp extends Application implements AppInstallListener, PackageChangeListener {
    /**
     * Apps run under user 0 unless the engine made another user for them.
     */
    private static final String USER = "0";
    private static final String APP_NAMES = "vs_app_names";
    private static final List<String> GMS_PACKAGES = Arrays.asList(
            "com.google.android.gms", "com.android.vending", "com.google.android.gsf");
    private static final String JALVOTIA_PACKAGE = "net.pro.jalvotia";

    private static volatile UIApp instance;

    /**
     * The host's pages, set by FozaApp for the Application.
     */
    private static AppNavigator navigator;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UIApp(Context base) {
        attachBaseContext(base);
    }

    public static UIApp getInstance() {
        if (instance == null) {
            synchronized (UIApp.class) {
                if (instance == null) {
                    instance = new UIApp(LibApplication.instance);
                }
            }
        }
        return instance;
    }

    public static UIApp getApp() {
        return getInstance();
    }

    public static void setNavigator(AppNavigator appNavigator) {
        navigator = appNavigator;
    }

    // ---- threads ----

    public void postRunnable(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postRunnableDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    // ---- installed apps ----

    public boolean isInstall(String packageName) {
        return PackageHolder.get().getInnerAppPackageInfo(packageName, 0) != null;
    }

    public PackageInfo getPackageInfo(String packageName) {
        return PackageHolder.get().getInnerAppPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    }

    public List<String> getInstallVSPackageList() {
        List<String> names = new ArrayList<>();
        List<PackageInfo> apps = PackageHolder.get().getInstalledInnerApps();
        if (apps != null) {
            for (PackageInfo info : apps) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    /**
     * The virtual-space copy of packageName as a list item, or null when it is not installed.
     */
    public AppData getInstallAppData(String packageName) {
        PackageInfo info = PackageHolder.get().getInnerAppPackageInfo(packageName, 0);
        if (info == null) {
            return null;
        }
        AppData data = new AppData();
        data.packageName = packageName;
        data.name = getInstallAppName(packageName);
        data.packageInfo = info;
        data.versionCode = info.versionCode;
        data.versionName = info.versionName;
        data.isExt = isExtApp(packageName);
        // The icon list items show (onInstallFinished keeps it as the file the app grid reads).
        data.drawable = PackageUtils.getAppIcon(info);
        if (info.applicationInfo != null && info.applicationInfo.sourceDir != null) {
            data.apkFile = new File(info.applicationInfo.sourceDir);
        }
        return data;
    }

    public AppData getInstallData4Local(String packageName) {
        return getInstallAppData(packageName);
    }

    public void putAppName(String packageName, String appName) {
        if (!TextUtils.isEmpty(appName)) {
            getSharedPreferences(APP_NAMES, MODE_PRIVATE).edit().putString(packageName, appName).apply();
        }
    }

    /**
     * The name the engine reported at install, else the app's label, else the package name.
     */
    public String getInstallAppName(String packageName) {
        SharedPreferences names = getSharedPreferences(APP_NAMES, MODE_PRIVATE);
        String name = names.getString(packageName, null);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        PackageInfo info = PackageHolder.get().getInnerAppPackageInfo(packageName, 0);
        if (info != null && info.applicationInfo != null) {
            return String.valueOf(info.applicationInfo.loadLabel(getPackageManager()));
        }
        return packageName;
    }

    public String getPackageSign(String packageName) {
        PackageInfo info = getPackageInfo(packageName);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return "";
        }
        Signature signature = info.signatures[0];
        return Digests.digestHex("MD5", signature.toByteArray());
    }

    public String getApkMd5(String packageName) {
        return VirtualMd5Cache.getInstance().getMd5(packageName);
    }

    public File getInstallApkDir(String packageName) {
        PackageInfo info = PackageHolder.get().getInnerAppPackageInfo(packageName, 0);
        if (info == null || info.applicationInfo == null || info.applicationInfo.sourceDir == null) {
            return null;
        }
        return new File(info.applicationInfo.sourceDir).getParentFile();
    }

    public int getVersionId() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // ---- storage of the virtual apps ----

    public String getVExternalStorageDirectory(String packageName) {
        return getVExternalStorageDirectory(packageName, 0, isExtApp(packageName));
    }

    public String getVExternalStorageDirectory(String packageName, int versionCode, boolean is32bit) {
        File dir = StorageDirs.getSharedInstance().findStorageDir(packageName, USER);
        return dir == null ? null : dir.getAbsolutePath();
    }

    public File getVExternalStorageAndroidObb(String packageName) {
        return new File(getVExternalStorageDirectory(packageName), "Android/obb/" + packageName);
    }

    public File getDataUserDirectory(String packageName) {
        return PackageHolder.get().getDataDir(packageName, USER);
    }

    public File getDataUserDirectoryExt(String packageName) {
        return PackageHolder.get().getDataDir(packageName, USER);
    }

    /**
     * Where a 32-bit app's saves wait until they are synced to the extension package.
     */
    public File getDataArchive(String packageName) {
        return new File(new File(getFilesDir(), "vs_archive"), packageName);
    }

    // ---- 32-bit apps and the extension package ----

    public boolean isPhoneAbi64() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public boolean isFoza64() {
        return Process.is64Bit();
    }

    /**
     * True for an APK that carries native code for 32-bit ABIs only.
     */
    public boolean is32bitPackage(String apkPath) {
        boolean has32 = false;
        boolean has64 = false;
        try (ZipFile zip = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("lib/arm64-v8a/") || name.startsWith("lib/x86_64/")) {
                    has64 = true;
                } else if (name.startsWith("lib/armeabi") || name.startsWith("lib/x86/")) {
                    has32 = true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return has32 && !has64;
    }

    public boolean isExtApp(String packageName) {
        return PackageHolder.get().isRunInExtProcess(packageName);
    }

    private String extPackageName() {
        return getPackageName() + ".space_ap";
    }

    private boolean isOnDevice(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The extension package that runs 32-bit apps is on the device.
     */
    public boolean isExtMode() {
        return isOnDevice(extPackageName());
    }

    /**
     * Installing the extension package now would replace one that is on the device.
     */
    public boolean hasExtUpdate() {
        return isOnDevice(extPackageName());
    }

    /**
     * 0: not installed; else the extension package's state of the app's files (1: in step).
     */
    public int isExistInExt(String packageName) {
        PackageInfo info = PackageHolder.get().getInnerAppPackageInfo(packageName, 0);
        if (info == null) {
            return 0;
        }
        return ExtPackageService.getInstance().getExtStatus(info.applicationInfo.sourceDir);
    }

    public int syncToExt(String packageName) {
        return PackageHolder.get().syncToExt(packageName);
    }

    public boolean isNotSpacePackage() {
        return !getPackageName().equals(extPackageName());
    }

    // ---- which packages are special ----

    public boolean isGmsFramework(String packageName) {
        return GMS_PACKAGES.contains(packageName);
    }

    public boolean isGMSVending(String packageName) {
        return GMS_PACKAGES.contains(packageName);
    }

    /**
     * The app's own packages are never imported; with withGms the Google framework the virtual
     * space installs itself is left out too.
     */
    public boolean isLocalFilter(String packageName, boolean withGms) {
        if (packageName == null) {
            return true;
        }
        String own = getPackageName();
        if (packageName.equals(own) || packageName.startsWith(own + ".") || packageName.equals(JALVOTIA_PACKAGE)) {
            return true;
        }
        return withGms && isGmsFramework(packageName);
    }

    // ---- install, uninstall, data ----

    /**
     * Installs the item's APK (or links the device's copy); the engine reports success by its
     * package broadcast, a failure is reported here.
     */
    public void installPackage(AppData appData) {
        boolean ext = appData.apkFile != null && isPhoneAbi64() && is32bitPackage(appData.apkFile.getAbsolutePath());
        int result;
        if (appData.isInstallLink) {
            result = PackageHolder.get().installLocalPackage(appData.packageName, false, 0, ext);
        } else if (appData.apkFile != null) {
            result = PackageHolder.get().installSync(appData.apkFile.getAbsolutePath(), 0, ext);
        } else {
            result = PackageHolder.INSTALL_INVALID;
        }
        if (result < 0) {
            VSInstallHelper.getInstance().reportInstallFailure(appData);
        }
    }

    /**
     * Installs a framework APK (Google services, the floating tool, a plugin) into the virtual
     * space off the main thread; the listener hears the result on the main thread.
     */
    public void installGmsPackage(final File apk, final ToggleListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = apk != null
                        && PackageHolder.get().installSync(apk.getAbsolutePath(), 0, false) >= 0;
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onToggle(ok);
                        }
                    });
                }
            }
        }).start();
    }

    public void uninstall(String packageName) {
        VFActivityManager.get().killApp(packageName);
        PackageHolder.get().uninstallAppFully(packageName);
    }

    public void clearAppData(String packageName, Runnable onCleared) {
        VFActivityManager.get().killApp(packageName);
        PackageHolder.get().deletePackageData(packageName, USER);
        if (onCleared != null) {
            onCleared.run();
        }
    }

    // ---- running apps ----

    public boolean isRunning(String packageName) {
        return VFActivityManager.get().isAppRunning(packageName);
    }

    public boolean isRunningInSpace(String packageName) {
        return isRunning(packageName);
    }

    /**
     * A running app is brought back at once (true); any other start goes through the environment
     * check, so false is returned.
     */
    public boolean launchApp(String packageName, String appName) {
        if (!isRunning(packageName)) {
            return false;
        }
        return VFActivityManager.get().launchApp(USER, packageName);
    }

    public void killProcessByPackage(String packageName) {
        VFActivityManager.get().killApp(packageName);
    }

    public void killAllApps(Runnable onKilled) {
        VFActivityManager.get().killAllApps();
        if (onKilled != null) {
            onKilled.run();
        }
    }

    /**
     * The engine's service process is up and has read the installed apps.
     */
    public boolean isScaleProcessOK() {
        return PackageHolder.get().isAllAppsReady();
    }

    public boolean shouldSkipInit() {
        return LibApplication.instance.isDebugMode();
    }

    // ---- host pages ----

    public void gotoLogin(Context context) {
        if (navigator != null) {
            navigator.gotoLogin(context);
        }
    }

    public void gotoUpdateAuth(Context context) {
        if (navigator != null) {
            navigator.gotoUpdateAuth(context);
        }
    }

    public void gotoSubject(Activity activity, String subjectId) {
        if (navigator != null) {
            navigator.gotoSubject(activity, subjectId);
        }
    }

    public void requestAd(Context context, Handler handler, String adType, AdListener listener) {
        if (navigator != null) {
            navigator.requestAd((Activity) context, handler, adType, listener);
        }
    }

    public void startChoicePhotoActivity(Activity activity, int maxCount, ArrayList<String> selected, IBinder client) throws NoSuchMethodException {
        if (navigator != null) {
            navigator.startChoicePhotoActivity(activity, maxCount, selected, client);
        }
    }

    // ---- package events from the engine, passed on to the virtual space's listeners ----

    @Override
    public void installApp(String packageName) {
        AppInstallListenerRegistry.getInstance().installApp(packageName);
    }

    @Override
    public void uninstallApp(String packageName) {
        AppInstallListenerRegistry.getInstance().uninstallApp(packageName);
    }

    @Override
    public void onPackageRenamed(String packageName, String value) {
        AppLifecycleListenerRegistry.getInstance().onPackageRenamed(packageName, value);
    }

    @Override
    public void onPackageMoved(String packageName, String value) {
        AppLifecycleListenerRegistry.getInstance().onPackageMoved(packageName, value);
    }
}
