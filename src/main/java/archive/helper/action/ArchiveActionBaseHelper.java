/*
 * Drives an archive action for an ArchiveTask. e routes the task through the AspectPermission
 * storage check, and when that check proceeds, CheckAndRunInvoker calls doCheckAndRun, which has
 * ArchiveConfigCache load the game config and parser for task.packageName. ArchiveActionCallback
 * then stores these on the task and posts onDownloadSuccess or onConfigFailed through
 * runOnUiThread. Static helpers verify the installed package's signing hash, move save paths from
 * one package's data folder to another's, and format strings. Instance methods show dialogs, poll
 * download progress every 40 ms and report a missing game; subclasses supply onBytesLoaded and may
 * override onDownloadSuccess.
 */
package archive.helper.action;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.dalbera.archive.R;
import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;

import app.archive.config.ArchiveTask;
import app.archive.config.ArchiveType;
import app.aspect.AspectPermission;
import app.dialog2.BaseAlertDialog;
import app.game.config.GameConfig;
import app.util.DialogManager;
import app.util.FileHashUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class ArchiveActionBaseHelper<T> {

    /**
     * Join point description for checkAndRun, built once in the static initializer so every call
     * to e reuses it.
     */
    private static JoinPoint.StaticPart checkAndRunPointcut;
    /**
     * Filled by e on its first call and reused by every later call.
     */
    private static Annotation permissionAnnotation;

    static {
        // Must run before e is ever called, because e passes checkAndRunPointcut to
        // Factory.makeJP.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("ArchiveActionBaseHelper.java", ArchiveActionBaseHelper.class);
        checkAndRunPointcut = factory
                .makeSJP("method-execution", factory.makeMethodSig("4", "checkAndRun", "com.dalbera.archive.helper.archive.ArchiveActionBaseHelper", "com.dalbera.archive.bean.action.ArchiveActionBean", "bean", "", "void"), 32);
    }

    private static final String TAG = ArchiveActionBaseHelper.class.getSimpleName();


    /**
     * Config is looked up by task.packageName. ArchiveActionCallback reports success or failure
     * back to this helper on the UI thread.
     */
    public static final void doCheckAndRun( final ArchiveActionBaseHelper helper, final ArchiveTask task, JoinPoint joinPoint ) {
        // loadConfigForKey fetches the GameConfig first and then its parser, taking either one
        // from cache when present, and the callback stores both on the task.
        ArchiveConfigCache.getInstance().loadConfigForKey(task.packageName, new ArchiveActionCallback(helper, task));
    }


    /**
     * Hashes the installed package's first signing certificate with FileHashUtil, upper-cases the
     * hash and lets config.matchesSign compare it; any exception, such as a package that is not
     * installed or a null config, yields false.
     */
    public static boolean verifySignature(String packageName, GameConfig config) {
        try {
            PackageInfo pi = LibApplication.instance.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return config.matchesSign(FileHashUtil.hash(pi.signatures[0].toByteArray()).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps archive.outputPath to a usable path and swaps originalPackage's Android/data folder for
     * newPackage's. The case is chosen by prefix: sdcard-rooted Android/data paths, paths with no
     * Android/data segment, and paths that contain /Android/data or start with Android/data/.
     * Vs-type tasks skip the final resolve against external storage.
     */
    public static String resolveArchivePath( ArchiveTask archive, String originalPackage, String newPackage ) {
        String path = archive.outputPath;
        // substring(7) drops seven leading characters, which is the length of both "/sdcard" and
        // "sdcard/".
        if (path.startsWith("/sdcard/Android/data/") || path.startsWith("sdcard/Android/data/")) {
            path = replaceAndroidDataPath(path.substring(7), originalPackage, newPackage);
            if (!archive.isVsType()) {
                File outputFile = new File(Environment.getExternalStorageDirectory(), path.substring(7));
                path = outputFile.getAbsolutePath();
            }
        } else if (!path.contains("/Android/data") && !path.startsWith("Android/data/")) {
            if (path.startsWith("/sdcard/") || path.startsWith("sdcard/")) {
                path = replaceAndroidDataPath(path.substring(7), originalPackage, newPackage);
                if (archive.gameConfig.isRedirecteGameFile()) {
                    if (!archive.isVsType()) {
                        File outputFile = new File(Environment.getExternalStorageDirectory(), path.substring(7));
                        path = outputFile.getAbsolutePath();
                    }
                } else {
                    // Without file redirection, the stripped path is resolved under external
                    // storage: "/sdcard/games/x" becomes "/games/x" and then the external storage
                    // directory followed by "/games/x".
                    File outputFile = new File(Environment.getExternalStorageDirectory(), path);
                    path = outputFile.getAbsolutePath();
                }
            } else if (path.startsWith("/data/data/") || path.startsWith("data/data/")) {
                // Drops the first ten characters, which is exactly "data/data/" in its form
                // without a leading slash.
                path = path.substring(10);
            }
        } else {
            // Example: "Android/data/com.a/f" with packages com.a and com.b becomes
            // "Android/data/com.b/f", and for a non-Vs task that is then placed under the external
            // storage directory.
            path = replaceAndroidDataPath(path, originalPackage, newPackage);
            if (!archive.isVsType()) {
                File outputFile = new File(Environment.getExternalStorageDirectory(), path);
                path = outputFile.getAbsolutePath();
            }
        }
        return path;
    }

    /**
     * textRes must be a string resource whose format placeholders match args.
     */
    public static String getFormattedString(int textRes, Object... args) {
        return LibApplication.instance.getString(textRes, args);
    }

    /**
     * String.replace swaps every occurrence. The trailing slash keeps a package name that is a
     * prefix of another from matching, so com.a leaves Android/data/com.ab/ alone.
     */
    public static String replaceAndroidDataPath(String path, String originalPackage, String newPackage) {
        return path.replace(String.format("Android/data/%s/", originalPackage), String.format("Android/data/%s/", newPackage));
    }


    public void startDownload(Context context, BaseAlertDialog dialog) {
        DialogManager.getInstance().addDialog(context, dialog);
    }

    /**
     * Floating tasks show the dialog as a system overlay directly on the main thread; other tasks
     * hand it to DialogManager with the task's own context.
     */
    public void handleArchive(ArchiveTask actionBean, BaseAlertDialog alertDialogBase) {
        if (actionBean.isFloatingType()) {
            alertDialogBase.setSystemOverlay(true);
            alertDialogBase.showOnMainThread();
        } else {
            this.startDownload(actionBean.context, alertDialogBase);
        }
    }


    public abstract void onBytesLoaded( ArchiveTask task, byte[] data );

    /**
     * Schedules a check 40 ms ahead, and that check schedules the next one while the download is
     * under way. A null context or progress dialog ends the loop silently. Once paused, running or
     * completed is set, the activity is finished instead.
     */
    public void checkProgress( final ArchiveTask task ) {
        this.runDelayed(new Runnable() {
            @Override
            public void run() {
                if (task.context == null) {
                    return;
                }

                if (!task.paused && !task.running && !task.completed) {
                    // Example: bytesDone 100 of bytesTotal 100 dismisses the dialog; 40 of 100
                    // updates it and polls again 40 ms later.
                    if (task.bytesDone >= task.bytesTotal || task.paused || task.finishing) {
                        if (task.progressDialog == null) {
                            return;
                        }

                        task.progressDialog.dismiss();
                    } else {
                        if (task.progressDialog == null) {
                            return;
                        }

                        task.progressDialog.updateProgress(task.bytesDone, task.bytesTotal);
                        ArchiveActionBaseHelper.this.checkProgress(task);
                    }
                } else {
                    task.finishActivity();
                }

            }
        }, 40L);
    }

    // The name "e" is looked up reflectively to read the Permission annotation.
    @Permission(
        needStorageOK = true
    )
    public void e( ArchiveTask task ) {
        // Builds a join point for this call and a closure holding this, task and that join point
        // in that order; if the permission aspect proceeds, CheckAndRunInvoker.run hands them to
        // doCheckAndRun.
        try {
            JoinPoint joinPoint = Factory.makeJP(checkAndRunPointcut, this, this, task);
            Object[] values = new Object[]{this, task, joinPoint};
            AspectPermission aspectPermission = AspectPermission.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new CheckAndRunInvoker(values).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // The Permission annotation is read by reflection only on the first call and then kept
            // in the static field.
            if (annotation == null) {
                Method currentMethod = ArchiveActionBaseHelper.class.getDeclaredMethod("e", ArchiveTask.class);
                annotation = currentMethod.getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspectPermission.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable thrown) {
            // Anything thrown, checked or not, propagates unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Picks the toast by archiveType: down, use, or the upload message for any other type. The
     * activity is finished in every case.
     */
    public void onConfigFailed( ArchiveTask task ) {
        if (ArchiveType.TYPE_DOWN.equals(task.archiveType)) {
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_down_config_fail_for_down);
        } else if (ArchiveType.TYPE_USE.equals(task.archiveType)) {
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_down_config_fail_for_use);
        } else {
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_down_config_fail_for_upload);
        }
        task.finishActivity();
    }

    /**
     * Counts as installed only when the package info has a versionCode above zero. A zero version
     * or any exception, for example a missing package, shows the not-installed toast and returns
     * false.
     */
    public boolean checkInstalled(ArchiveTask task ) {
        try {
            PackageInfo packageInfo = LibApplication.instance.getPackageInfo(task.packageName);
            if (packageInfo.versionCode > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showNotInstalledNotice(task);
        return false;
    }

    /**
     * True only when ViewUtils.isAndroidR() is true and the task is not Vs-type.
     */
    public boolean needsExternalStorage(ArchiveTask task) {
        return ViewUtils.isAndroidR() && !task.isVsType();
    }

    /**
     * Empty default that ArchiveActionCallback calls once the task holds its GameConfig and
     * parser; subclasses override it to carry on.
     */
    public void onDownloadSuccess( ArchiveTask task ) {
    }

    /**
     * Uses the same posting path as runDelayed, with a zero delay.
     */
    public void runOnUiThread( Runnable runnable ) {
        LibApplication.instance.postDelayed(runnable, 0);
    }

    public void runDelayed( Runnable runnable, long delayed ) {
        LibApplication.instance.postDelayed(runnable, delayed);
    }

    /**
     * Chooses the message by task type (upload, use, otherwise the third notice) and formats it
     * with task.gameConfig.packageTitles, so gameConfig must already be set.
     */
    public void showNotInstalledNotice(ArchiveTask task ) {
        int resId;
        if (!task.isUploadType()) {
            if (task.isUseType()) {
                resId = R.string.playmods_toast_game_not_install_notice_2;
            } else {
                resId = R.string.playmods_toast_game_not_install_notice_3;
            }
        } else {
            resId = R.string.playmods_toast_game_not_install_notice;
        }
        String title = this.getFormattedString(resId, task.gameConfig.packageTitles);
        ToastUtils.getInstance().showShortToast(title);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original throwable propagates as it is; the
        // RuntimeException return type exists only so callers can write throw rethrow(t).
        throw (E) thrown;
    }
}
