/*
 * Singleton that installs downloaded or local APKs into the virtual space and reports progress
 * through InstallStatusNotifier. Requests enter through install, installAsync or the batch method
 * l. The aspect-guarded entries i and l wrap the real work in an AspectJ closure and let
 * AspectPermission.aroundPermission decide whether to proceed. installInternal resolves package
 * info, registers the task in InstallTaskCache and calls scheduleInstall, which runs storage
 * checks in runGuarded. checkApk then classifies the archive's assets, extracts or copies data,
 * checks the ABI and calls UIApp.installPackage. Failures are routed to reportInstallFailure, and
 * onInstallFinished handles a task's outcome.
 */
package app.install.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.aspect.AspectPermission;
import app.config7.IconCache;
import app.config7.VirtualConfigCache;
import app.download.task.AppData;
import app.download3.DownloadManager2;
import f1.u.e.i.h.q.install_scheme.InstallDialogManager;
import app.dialog4.StoragePermissionFragment;
import app.util.GameLog;
import app.host.util.PackageUtils;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;
import app.listener.install.AppInstallListenerRegistry;
import app.listener.install.AppLifecycleListenerRegistry;
import app.plugin.lifecycle.AppInstallListener;
import app.plugin.lifecycle.PackageChangeListener;
import permission.storage.ui.AndroidDataPermissionFragment;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * 统一管理 App 安装入口与进度，通过 {@link InstallStatusNotifier} 对外广播。
 *
 */
public class VSInstallHelper implements AppInstallListener, PackageChangeListener {

    private static final String TAG = VSInstallHelper.class.getSimpleName();

    private static volatile VSInstallHelper INSTANCE;

    private static final String ASSET_PREFIX = "assets/";
    /**
     * checkApk matches the sdcard, Android and apks constants as prefixes, but matches infoplay
     * only exactly, as assets/infoplay or assets/infoplay.apk.
     */
    private static final String SDCARD_ASSET_PREFIX = "assets/sdcard/";
    private static final String ANDROID_ASSET_PREFIX = "assets/Android/";
    private static final String INFOPLAY_ASSET = "assets/infoplay";
    private static final String APKS_ASSET_PREFIX = "assets/apks";

    /**
     * Double-checked locking; the first call runs the constructor, which registers this instance
     * with both listener registries.
     */
    public static final VSInstallHelper getInstance() {
        if (INSTANCE==null) {
            synchronized (VSInstallHelper.class) {
                if (INSTANCE==null) {
                    INSTANCE = new VSInstallHelper();
                }
            }
        }
        return INSTANCE;
    }

    private VSInstallHelper() {
        AppInstallListenerRegistry.getInstance().add(this);
        AppLifecycleListenerRegistry.getInstance().add(this);
    }

    /**
     * Exceptions from the dialog, the toast or the download cancellation are printed and
     * swallowed, so the notifier's onOpen call below runs on every failure.
     */
    public void reportInstallFailure(AppData appData) {
        try {
            InstallDialogManager.getInstance().finishInstall(appData.packageName, appData.name, "install_fail_common");
            ToastUtils.getInstance().showLongToast(UIApp.getApp().getResources().getString(R.string.playmods_250_toast_vs_tip_4_package_installer_install_fail, appData.name));
            DownloadManager2.getInstance().cancelDownload(appData.packageName);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        InstallStatusNotifier.getInstance().onOpen(appData);
    }

    /**
     * Null appData is ignored. The work runs on a background thread: permission true goes through
     * the aspect-guarded i, and false calls installInternal directly. Any Exception thrown,
     * including one rethrown by i, is dropped silently.
     */
    public void installAsync(Context context, AppData appData, boolean permission) {
        if (appData == null) {
            return;
        }
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    if (permission) {
                        i(context, appData);
                    } else {
                        installInternal(context, appData);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Single installs always take the permission-checked path.
     */
    public void install(Context context, AppData appData) {
        installAsync(context, appData, true);
    }

    /**
     * Serialized on this instance. On success the icon is cached and the task and its app record
     * are removed. An optional toast is then posted to a background thread, and onShare fires
     * without waiting for it. On failure reportInstallFailure runs, followed by a failure toast
     * when the app has a name.
     */
    public void onInstallFinished(AppData appData, boolean success, boolean autoClean) {
        synchronized (this) {
            if (success) {
                IconCache.getInstance().saveIcon(appData.packageName, appData.versionCode, appData.drawable);
                InstallTaskCache.getInstance().removeTask(appData.packageName, true);
                if (autoClean) {
                    ThreadUtils.runOnBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Context context = UIApp.getApp();
                                String packageName = appData.packageName;
                                // Filtered packages, nameless apps and local APKs installed
                                // automatically get no success toast.
                                if (UIApp.getApp().isLocalFilter(packageName,false)) {
                                    return;
                                }
                                String appName = appData.name;
                                if (TextUtils.isEmpty(appName)) return;
                                boolean autoInstall = appData.autoInstallByLocalApk;
                                if (appData.isLocal) {
                                    if (autoInstall) {
                                        return;
                                    }
                                    ToastUtils.getInstance().showLongToast(context.getResources().getString(R.string.playmods_250_toast_vs_install_success_local_format, appName));
                                } else {
                                    // A language download gets its own message. If queryBean
                                    // yields null, the dereference throws and the catch below only
                                    // logs it.
                                    if (DownloadManager2.getInstance().queryBean(appData.packageName).isLanguageDownload()) {
                                        ToastUtils.getInstance().showLongToast(context.getResources().getString(R.string.toast_vs_install_language_success_format, appName));
                                    } else {
                                        ToastUtils.getInstance().showLongToast(context.getResources().getString(R.string.playmods_250_toast_vs_install_success_format, appName));
                                        // The space-install-success event is posted only after a
                                        // regular, non-language-pack download installs.
                                        LibApplication.instance.postSpaceInstallSuccess();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                InstallStatusNotifier.getInstance().onShare(appData);
            }
            else {
                reportInstallFailure(appData);
                String appName = appData.name;
                if (TextUtils.isEmpty(appName)) return;
                ToastUtils.getInstance().showLongToast(UIApp.getApp().getResources().getString(R.string.playmods_250_toast_vs_install_fail_format, appName));
            }
        }
    }

    public void removeInstallTask(String packageName) {
        InstallTaskCache.getInstance().removeTask(packageName, true);
    }

    /**
     * Without storage permission the install is reported as failed before any task is cached.
     */
    private void installInternal(Context context, AppData appData) {
        if (!StoragePermissionFragment.hasRequiredPermissions(context, false, false)) {
            reportInstallFailure(appData);
            return;
        }
        // The anonymous Runnable is invoked directly with run(), so this body executes on the
        // caller's thread, such as the background thread of installAsync.
        new Runnable() {
            @Override
            public void run() {
                try {
                    // A cancelled request stops quietly. A package already in the cache is ignored
                    // without a failure report, so duplicate requests collapse into the first one.
                    if (appData.cancelInstall) {
                        return;
                    }
                    if (InstallTaskCache.getInstance().containsTask(appData.packageName)) {
                        return;
                    }
                    AppData targetAppData = appData;
                    // A local app is read from the host's installed package, and its apk path
                    // comes from publicSourceDir. The sibling .apk files are then counted: for
                    // example, base.apk plus split_config.arm64_v8a.apk gives 2, which marks the
                    // directory as localSplits.
                    if (targetAppData.isLocal) {
                        if (targetAppData.packageInfo == null) {
                            targetAppData.packageInfo = PackageUtils.getHostPackageInfo(targetAppData.packageName);
                        }
                        if (appData.packageInfo == null) {
                            reportInstallFailure(appData);
                            return;
                        }
                        targetAppData.apkFile = new java.io.File(appData.packageInfo.applicationInfo.publicSourceDir);
                        File parentFile = appData.apkFile.getParentFile();
                        int apkFileCount = 0;
                        File[] files = parentFile.listFiles();
                        if (files != null && files.length > 0) {
                            for (File file : files) {
                                if (file.getAbsolutePath().endsWith(".apk")) {
                                    apkFileCount++;
                                }
                            }
                        }
                        if (apkFileCount > 1) {
                            appData.localSplits = parentFile;
                        }
                    } else {
                        // A downloaded archive is parsed from apkFile. If that yields null and
                        // packageName is empty, the next dereference throws and the catch reports
                        // the failure.
                        if (targetAppData.packageInfo == null) {
                            targetAppData.packageInfo = PackageUtils.getArchivePackageInfo(targetAppData.apkFile.getAbsolutePath());
                        }
                        if (TextUtils.isEmpty(appData.packageName)) {
                            appData.packageName = appData.packageInfo.packageName;
                        }
                    }
                    PackageInfo appPackageInfo = appData.packageInfo;
                    // Two fixed package names are refused outright.
                    if (appPackageInfo != null && (TextUtils.equals(appPackageInfo.packageName, "net.pro.playmods") || TextUtils.equals(appData.packageInfo.packageName, "net.pro.playmods.space_ap"))) {
                        reportInstallFailure(appData);
                        return;
                    }
                    // The task is cached and announced as queued before the permission check; a
                    // denied check removes it again through reportInstallFailure.
                    InstallTaskCache.getInstance().addTask(appData);
                    InstallStatusNotifier.getInstance().onFavorite(appData);
                    scheduleInstall(appData);
                } catch (Exception e) {
                    e.printStackTrace();
                    reportInstallFailure(appData);
                }
            }
        }.run();
    }

    /**
     * Storage checks come first, and scheduleCheck is posted only when they pass; a denial is
     * reported as a normal install failure. The whitelist flag adds the second data check in
     * runGuarded.
     */
    private void scheduleInstall(AppData appData) {
        runGuarded(() -> scheduleCheck(appData), () -> reportCheckFailure(appData), appData.packageName, VirtualConfigCache.getInstance().isInWhitelist(appData.packageName));
    }

    /**
     * checkApk does zip I/O, so it runs on a background thread; any exception it throws is
     * reported as a failure.
     */
    private void scheduleCheck(AppData appData) {
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    checkApk(appData);
                } catch (Exception e) {
                    e.printStackTrace();
                    reportInstallFailure(appData);
                }
            }
        });
    }

    private void reportCheckFailure(AppData appData) {
        reportInstallFailure(appData);
    }

    /**
     * Every recognised asset entry records its header, clears isInstallLink and isLocal, and sets
     * unZipApk. An archive carrying any of these entries is therefore extracted by FileExtractor
     * instead of taking the local OBB and data copy path. Cancellation is checked on each entry
     * and again before installing.
     */
    private void checkApk(AppData appData) throws Exception {
        GameLog.infoAll(TAG, "checkApkInfo", appData);
        appData.zipFile = new ZipFile(appData.apkFile);
        List<FileHeader> entries = appData.zipFile.getFileHeaders();
        for (FileHeader fileHeader : entries) {
            if (appData.cancelInstall) {
                return;
            }
            String fileName = fileHeader.getFileName();
            if (fileName.startsWith(SDCARD_ASSET_PREFIX)) {
                appData.addSdcardHeader(fileHeader);
                appData.isInstallLink = false;
                appData.isLocal = false;
                appData.unZipApk = true;
            } else if (fileName.startsWith(ANDROID_ASSET_PREFIX)) {
                appData.addAndroidHeader(fileHeader);
                appData.isInstallLink = false;
                appData.isLocal = false;
                appData.unZipApk = true;
            } else if (fileName.equals(INFOPLAY_ASSET) || fileName.equals(INFOPLAY_ASSET + ".apk")) {
                appData.apkFileHeader = fileHeader;
                appData.isInstallLink = false;
                appData.isLocal = false;
                appData.unZipApk = true;
            } else if (fileName.startsWith(APKS_ASSET_PREFIX)) {
                appData.addSplitHeader(fileHeader);
                appData.isInstallLink = false;
                appData.isLocal = false;
                appData.unZipApk = true;
            }
        }
        String packageName = appData.packageName;
        if (appData.unZipApk) {
            FileExtractor.extractEntries(appData);
        } else {
            // Every local copy copies the OBB; only whitelisted packages also get their data
            // copied.
            if (appData.isLocal) {
                if (appData.cancelInstall) {
                    return;
                }
                if (VirtualConfigCache.getInstance().isInWhitelist(packageName)) {
                    AppDataCopier.copyObb(appData);
                    AppDataCopier.copyData(appData);
                } else {
                    AppDataCopier.copyObb(appData);
                }
            }
        }
        // The ABI check runs after extraction or copying, against the outer apkFile; on a 64-bit
        // phone it always passes.
        if (!AbiChecker.isCompatibleApk(appData.apkFile)) {
            reportInstallFailure(appData);
            return;
        }
        if (appData.cancelInstall) {
            return;
        }
        installApk(appData);
    }

    /**
     * The notifier's onDownload fires before the final cancellation check, so a cancel that
     * arrives now still leaves that notification sent.
     */
    private void installApk(AppData appData) throws Exception {
        GameLog.infoAll(TAG, "installApk", appData);
        InstallStatusNotifier.getInstance().onDownload(appData);
        if (appData.cancelInstall) {
            return;
        }
        UIApp.getApp().installPackage(appData);
    }

    /**
     * A first storage check runs. When it passes, checkData either runs a second check for
     * whitelisted packages, differing only in its third argument, or goes straight on. The granted
     * action is posted 150 ms later, and a denial from either check runs onStorageDenied on the
     * main thread.
     */
    public void runGuarded(Runnable onStorageGranted, Runnable onStorageDenied, String packageName, boolean isWhiteList) {
        Runnable delayedStart = () -> UIApp.getApp().postDelayed(onStorageGranted, 150L);
        Runnable denied = () -> UIApp.getApp().runOnMainThread(onStorageDenied);
        Runnable checkData = () -> {
            if (isWhiteList) {
                AndroidDataPermissionFragment.checkAndRequestWithFallback(UIApp.getApp(), delayedStart, true, false, packageName, denied);
            } else {
                UIApp.getApp().runOnMainThread(delayedStart);
            }
        };
        AndroidDataPermissionFragment.checkAndRequestWithFallback(UIApp.getApp(), checkData, false, false, packageName, denied);
    }

    static {
        // The join point fields declared further down have no initializers, so the values set here
        // during class initialization are not reset afterwards.
        initJoinPoints();
    }

    // 权限切面所需的连接点描述
    private static void initJoinPoints() {
        // Builds the static method-execution descriptions that Factory.makeJP combines with each
        // call's target and arguments in l and i.
        Factory factory = new Factory("VSInstallHelper.java", VSInstallHelper.class);
        INSTALL_MULTI_JOINPOINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "install2VSFromPackageInfoMul", "com.dalbera.plugin.virtual_space.ui.helper.install.VSInstallHelper", "android.content.Context:java.util.Collection", "context:beanList", "", "void"), 90);
        INSTALL_JOINPOINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "install2VS", "com.dalbera.plugin.virtual_space.ui.helper.install.VSInstallHelper", "android.content.Context:com.dalbera.plugin.virtual_space.ui.bean.AppData", "context:appData", "", "void"), 119);
    }

    /**
     * Runs after the aspect has let the batch proceed. Each item goes through installAsync with
     * permission false, so it reaches installInternal on its own background thread without a
     * second aspect check. An empty collection does nothing.
     */
    static final void installAllInternal(VSInstallHelper vSInstallHelper, Context context, Collection<AppData> collection, JoinPoint joinPoint) {
        for (AppData appData : collection) {
            vSInstallHelper.installAsync(context, appData, false);
        }
    }

    /**
     * Single-install body run by InstallInvocation; it executes on whatever thread the aspect
     * proceeds on.
     */
    static final void callInstallFromAspect(VSInstallHelper vSInstallHelper, Context context, AppData appData, JoinPoint joinPoint) {
        vSInstallHelper.installInternal(context, appData);
    }

    // 经权限切面检查存储权限后批量安装
    @Permission(needStorageOK = true)
    public void l(Context context, Collection<AppData> beanList) {
        try {
            // The runtime join point carries this as both this and target, plus the call's
            // arguments, for the advice to inspect.
            JoinPoint joinPoint = Factory.makeJP(INSTALL_MULTI_JOINPOINT, this, this, context, beanList);

            AspectPermission aspectOf = AspectPermission.getInstance();
            // The order must match the indexes that MultiInstallInvocation.run casts from.
            Object[] objs = new Object[]{this, context, beanList, joinPoint};
            ProceedingJoinPoint jp = new MultiInstallInvocation(objs).linkClosureAndJoinPoint(69648);
            // The Permission annotation is read by reflection on the first call and cached in a
            // static field for later calls.
            Annotation permissionNote = INSTALL_MULTI_PERMISSION;
            if (permissionNote == null) {
                permissionNote = VSInstallHelper.class.getDeclaredMethod("l", Context.class, Collection.class).getAnnotation(Permission.class);
                INSTALL_MULTI_PERMISSION = permissionNote;
            }
            aspectOf.aroundPermission(jp, (Permission) permissionNote);
        }
        catch (Throwable th) {
            // Any throwable, including checked reflection exceptions, propagates unchanged without
            // being wrapped.
            throw rethrow(th);
        }
    }

    // 经权限切面检查存储权限后安装
    @Permission(needStorageOK = true)
    public void i(Context context, AppData appData) {
        try {
            JoinPoint joinPoint = Factory.makeJP(INSTALL_JOINPOINT, this, this, context, appData);

            AspectPermission aspectOf = AspectPermission.getInstance();
            // Same layout that InstallInvocation.run expects.
            Object[] objs = new Object[]{this, context, appData, joinPoint};
            ProceedingJoinPoint jp = new InstallInvocation(objs).linkClosureAndJoinPoint(69648);
            Annotation permissionNote = INSTALL_PERMISSION;
            if (permissionNote == null) {
                permissionNote = VSInstallHelper.class.getDeclaredMethod("i", Context.class, AppData.class).getAnnotation(Permission.class);
                INSTALL_PERMISSION = permissionNote;
            }
            aspectOf.aroundPermission(jp, (Permission) permissionNote);
        }
        catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static JoinPoint.StaticPart INSTALL_MULTI_JOINPOINT;
    private static Annotation INSTALL_MULTI_PERMISSION;
    private static JoinPoint.StaticPart INSTALL_JOINPOINT;
    private static Annotation INSTALL_PERMISSION;

    /**
     * The listener callbacks below are empty, so events received through the constructor's
     * registrations cause no action here.
     */
    @Override
    public void installApp(String packageName) {

    }

    @Override
    public void uninstallApp(String packageName) {

    }

    @Override
    public void onPackageRenamed(String packageName, String oldPackagebName) {

    }

    @Override
    public void onPackageMoved(String packageName, String oldPackageName) {

    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(th); the method never
        // returns normally.
        throw (T) thrown;
    }
}
