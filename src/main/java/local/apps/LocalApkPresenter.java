/*
 * Finds APK files on external storage and reports each usable one to the view as an AppData.
 * onRefresh routes the load through an AspectJ around-advice that asks for storage permission: it
 * builds a join point, packs it with the presenter into a LoadDataCall closure, and hands both to
 * AspectPermission. When the aspect proceeds, loadDataInBackground runs the base refresh, marks
 * the presenter busy and starts a ScanTask on a cached executor. That task walks the tree with
 * scanDirectory, which parses each APK with the PackageManager cached in initData and passes the
 * results to addApkInfo; addApkInfo posts them to the view on the main thread.
 */
package local.apps;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalbera.lib.annotation.Permission;

import app.aspect.AspectPermission;
import app.util.ExecutorManager;
import app.install.helper.AbiChecker;
import app.install.helper.VSInstallHelper;
import app.host.util.PackageUtils;
import app.download.task.AppData;
import app.list.BaseListCallback;
import app.archive.importer.ImportMode;
import ui.detail.ArchiveDetailController;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public class LocalApkPresenter extends LocalAppsBasePresenter<ArchiveDetailController> {

    private PackageManager packageManager;

    @Override
    public void initData() {
        super.initData();
        // Cached here because scanDirectory calls getPackageArchiveInfo for every APK it finds;
        // initData must run before any scan.
        packageManager = activity.getPackageManager();
    }

    /**
     * Always reports success, so every mode and data set counts as resolved for this presenter.
     */
    @Override
    public boolean resolveAppStatus(ImportMode mode, boolean isMainData) {
        return true;
    }

    // Runs the scan through the storage-permission aspect.
    @Override
    @Permission(needStorageOK = true)
    public void onRefresh() {
        try {
            JoinPoint joinPoint = Factory.makeJP(loadDataJoinPoint, this, this);
            AspectPermission aspect = AspectPermission.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LoadDataCall(state).linkClosureAndJoinPoint(69648);
            // The Permission annotation is found by reflection on the first refresh and kept in a
            // static field, so later refreshes reuse it.
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = LocalApkPresenter.class.getDeclaredMethod("onRefresh").getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Checked throwables from the aspect or from reflection are rethrown unchanged,
            // without being declared on onRefresh.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Recursive depth-first walk in which depth counts levels below the start and anything past
     * maxDepth is skipped. With a start of 0 and a maximum of 5, a file nested six directories
     * down is never read. One fixed directory name is never entered, and a directory that can't be
     * listed or is empty ends that branch.
     */
    private void scanDirectory(File directory, int depth, int maxDepth) {
        if (depth > maxDepth) {
            return;
        }
        // 遍历当前目录及其子目录
        if (directory.isDirectory() && !TextUtils.equals(directory.getName(), "net.pro.playmods")) {
            File[] files = directory.listFiles();
            if (files == null) {
                return;
            }
            if (files.length == 0) {
                return;
            }
            // 如果是目录，递归扫描子目录
            for (File file : files) {
                scanDirectory(file, depth + 1, maxDepth);
            }
        } else {
            // 判断是否以".apk"后缀结尾
            if (!directory.getName().endsWith(".apk")) {
                return;
            }
            // Flags 0 asks only for basic package data. Null means the file did not parse as a
            // package, and it is dropped.
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(directory.getAbsolutePath(), 0);
            if (archiveInfo == null) {
                return;
            }
            addApkInfo(directory, archiveInfo);
        }
    }

    /**
     * Static description of the advised method, built once in the static initializer. Each
     * onRefresh makes a new join point from it.
     */
    private static JoinPoint.StaticPart loadDataJoinPoint = null;

    private static Annotation permissionAnnotation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VSSDCardApkPresenter.java", LocalApkPresenter.class);
        loadDataJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadData", "com.dalbera.plugin.virtual_space.ui.presenter.local.VSSDCardApkPresenter", "", "", "", "void"), 35);
    }

    /**
     * Drops three fixed package names and any APK whose ABIs the device can't run, then builds an
     * AppData and posts it to the view. It is called from the scan's worker thread, which is why
     * the view update goes through runOnMainThread.
     */
    public void addApkInfo(File apk, PackageInfo packageInfo) {
        final String packageName = packageInfo.packageName;
        if ("net.pro.playmods".equals(packageName)) {
            return;
        }
        if ("net.pro.playmods.space_ap".equals(packageName)) {
            return;
        }
        if ("net.pro.playmods.floating".equals(packageName)) {
            return;
        }
        // The archive info carries no install location, so both source paths are pointed at the
        // APK file before the ABI check and the icon and label lookups read this info.
        packageInfo.applicationInfo.sourceDir = apk.getAbsolutePath();
        packageInfo.applicationInfo.publicSourceDir = apk.getAbsolutePath();

        if (!AbiChecker.isAbiCompatible(packageInfo)) {
            return;
        }

        final AppData appData = new AppData();
        appData.apkFile = apk;
        appData.packageName = packageInfo.packageName;
        appData.packageInfo = packageInfo;
        appData.versionCode = packageInfo.versionCode;
        appData.versionName = packageInfo.versionName;
        appData.drawable = PackageUtils.getAppIcon(packageInfo);
        appData.name = PackageUtils.getAppLabel(packageInfo);
        appData.isInstallLink = false;
        // isDone is true only for packages that are in the white list.
        appData.isDone = isInWhiteList(packageName);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ((ArchiveDetailController) getPresenterView(LocalApkPresenter.this)).onArchiveChanged(appData);
            }
        });
    }

    /**
     * Hands every scanned entry to the install helper in map order, then resets the presenter.
     */
    public void installScanned(HashMap<String, AppData> dataHashMap) {
        for (AppData appData : dataHashMap.values()) {
            VSInstallHelper.getInstance().i(activity, appData);
        }
        onReset();
    }

    /**
     * Static helpers from here on give ScanTask, LoadDataCall and the anonymous runnables access
     * to private members.
     */
    public static void scanApks(LocalApkPresenter presenter, File file, int depth, int maxDepth) {
        presenter.scanDirectory(file, depth, maxDepth);
    }

    /**
     * Sets the refresh flag and returns the same value.
     */
    public static boolean setBusy(LocalApkPresenter presenter, boolean busy) {
        presenter.mRefreshing = busy;
        return busy;
    }

    public static BaseListCallback getPresenterView(LocalApkPresenter presenter) {
        return presenter.view;
    }

    public static final void loadDataInBackground(LocalApkPresenter presenter, JoinPoint joinPoint) {
        presenter.superOnRefresh();
        presenter.mRefreshing = true;
        ExecutorManager.getInstance().runCached(new ScanTask(presenter));
    }

    /**
     * Works by erasure: the cast to T is unchecked, so any Throwable leaves without a throws
     * clause. The return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private void superOnRefresh() {
        // Calls the base onRefresh directly; calling this.onRefresh would go back through the aspect again.
        super.onRefresh();
    }

}
