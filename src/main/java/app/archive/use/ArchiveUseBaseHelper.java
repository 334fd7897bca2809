/*
 * Handles using a downloaded game archive by checking the installed version and, when needed,
 * Android/data access, then unpacking the archive's zip entries into the game's storage on a
 * worker thread. Control runs from onDownloadSuccess to checkAndroidDataPermission, either
 * directly or through the aspect-wrapped A, then to checkVersionAndRun, the supplied runnable, and
 * prepareArchiveFile or verifyArchiveFile. setupUnzip attaches an UnzipListener and starts
 * showUseDialog, which reads, unpacks and reports success or failure through that listener. All
 * state for one run lives in the ArchiveTask, and the dialog's cancel callback and the worker
 * thread share its paused flag. Subclasses supply the abstract steps and may override the empty
 * hooks called during extraction.
 */
package app.archive.use;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dalbera.archive.R;
import app.archive.aidl.OnArchiveActionListener2;
import com.dalbera.archive.bean.ArchiveBean;
import app.archive.config.ArchiveTask;
import app.archive.config.ArchiveScope;
import app.archive.config.ArchiveType;
import main.core.archive.dialog.ArchiveProgressDialog;
import archive.helper.action.ArchiveActionBaseHelper;
import archive.helper.action.ArchiveDownSuccessDispatcher;
import archive.helper.action.ArchiveFiles;
import app.aspect.AspectManager;
import app.callback4.ItemClickListener;
import app.device.DeviceInfo2;
import app.dialog2.BaseAlertDialog;
import app.storage2.ExternalStorage;
import app.util.DialogManager;
import app.util.ExecutorManager;
import app.util.FileUtils;
import app.util.ToastUtils;
import com.dalbera.lib.annotation.AndroidDataPermission;
import com.dalbera.lib.annotation.AndroidDataPermissionBean;
import com.dalbera.lib.app.LibApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 处理游戏存档文件可被游戏所使用操作 控制存档使用
 */
public abstract class ArchiveUseBaseHelper<T> extends ArchiveActionBaseHelper<T> {

    private static final String gamePackageName = "com.mojang.minecraftpe";
    private static final String TAG = ArchiveUseBaseHelper.class.getSimpleName();


    /**
     * Tasks that do not need external storage skip the permission aspect and go straight to the
     * version check; the rest go through A, whose aspect decides whether checkVersionAndRun runs.
     */
    public void checkAndroidDataPermission(ArchiveTask task,Runnable runnable) {
        String packageName = task.packageName;
        if (!needsExternalStorage(task)){
            checkVersionAndRun(task,runnable);
            return;
        }
        A(new AndroidDataPermissionBean(packageName), task,runnable);
    }

    /**
     * 开始使用存档
     *
     * @param context       Activity
     * @param packageName   操作的包名
     * @param uri           存档信息
     * @param archiveScope  存档范围
     * @param archiveType   存档类型
     * @param listener      回调
     */
    public final void startArchiveUse(Activity context,
                                      String packageName,
                                      ArchiveBean uri,
                                      ArchiveScope archiveScope,
                                      ArchiveType archiveType,
                                      OnArchiveActionListener2 listener) {
        // Later steps use the package name for the package lookup and the Android/data path.
        ArchiveTask task = new ArchiveTask();
        // The context is later used to build the progress dialog, dismiss dialogs and finish the
        // screen.
        task.context = context;
        task.packageName = packageName;
        task.archiveScope = archiveScope;
        task.archiveType = archiveType;
        task.archiveBean = uri;
        task.listener = listener;

        e(task);
    }

    public final void prepareArchiveFile(ArchiveTask task){
        // VS-type tasks skip the file check here.
        if (!task.isVsType()) {
            verifyArchiveFile(task);
        }
    }

    /**
     * 解压缩流并使用
     */
    public void setupUnzip(ArchiveTask task) {
        // The listener must be set before showUseDialog, because the worker thread reports success
        // or failure through task.tracker.
        task.tracker = new UnzipListener(this, task);
        showUseDialog(task);
    }

    /**
     * Runs the runnable at once on the caller's thread, with no checks.
     */
    public void runDirectly(ArchiveTask task,Runnable runnable){
        runnable.run();
    }

    public final void verifyArchiveFile(ArchiveTask task) {
        File file = ArchiveFiles.getArchiveFile(task.archiveBean);

        if (file.exists()) {
            onArchiveMissing(task);
        } else {
            // When the archive file is absent, the user is told, the download dispatcher is
            // notified with the archive's key, and the screen is closed.
            ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_not_exists);
            ArchiveDownSuccessDispatcher.getInstance().onArchiveDownSuccessById(task.archiveBean.getPrimaryKey());
            task.finishActivity();
        }
    }

    public void showUseDialog(ArchiveTask task) {
        task.progressDialog = new ArchiveProgressDialog(task.context);
        task.progressDialog.setUseYhTheme(task.isPaused());
        task.progressDialog.setUseTkTheme(task.isEnabled());
        task.progressDialog.setTitle(getFormattedString(R.string.playmods_dlg_vs_archive_use_title));
        task.progressDialog.setMessage(getFormattedString(R.string.playmods_dlg_vs_archive_use_notice));
        task.progressDialog.setCancelCallback(new ItemClickListener<BaseAlertDialog>() {
            @Override
            public void onItemClick(View v, BaseAlertDialog dialog) {
                // Setting paused lets the worker thread stop between zip entries.
                task.paused = true;
                DialogManager.getInstance().dismissAll(task.context);
                task.finishActivity();
            }
        });
        startDownload(task.context, task.progressDialog);
        // The read and extraction run off the UI thread; results return through task.tracker,
        // which posts to the UI thread.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                //如果不是Vs类型存档，则判断是否跳过已存在的存档文件
                if (task.isVsType() || !task.skipExisting) {
                    //找到存档文件
                    File file = ArchiveFiles.getArchiveFile(task.archiveBean);
                    FileInputStream readStream = null;
                    ByteArrayOutputStream messageStream = null;
                    ZipInputStream unzipStream = null;
                    try {
                        task.bytesDone = 0;
                        readStream = new FileInputStream(file);
                        messageStream = new ByteArrayOutputStream();
                        // This 8192-byte buffer is stored on the task so that copyArchiveEntry
                        // reuses it for every entry.
                        task.buffer = new byte[8192];
                        int len;
                        while ((len = readStream.read(task.buffer)) != -1) {
                            messageStream.write(task.buffer, 0, len);
                        }
                        readStream.close();
                        byte[] messageBuffer = messageStream.toByteArray();
                        messageStream.close();

                        onBytesLoaded(task, messageBuffer);

                        // The first 4 bytes are a header and not zip data, so the zip stream
                        // starts after them.
                        InputStream dataBuffer = new ByteArrayInputStream(messageBuffer);
                        dataBuffer.skip(4L);
                        // ByteBuffer is big-endian by default, so bytes 00 00 10 00 give a
                        // bytesTotal of 4096.
                        ByteBuffer sizeBytes = ByteBuffer.wrap(messageBuffer);
                        task.bytesTotal = sizeBytes.getInt();
                        checkProgress(task);
                        unzipStream = new ZipInputStream(dataBuffer);
                        task.inputStream = unzipStream;
                        if (needsExternalStorage(task)){
                            // The cache-dir map must exist before any entry is written, because
                            // copyArchiveEntry passes task.downloadRecords to ExternalStorage.
                            prepareCacheDir(task);
                        }
                        onStreamReady(task);
                        ZipEntry zipEntry;
                        while ((zipEntry = unzipStream.getNextEntry()) != null) {
                            // A pause seen here returns without onUnzipEnd or any tracker
                            // callback.
                            if (task.paused) {
                                return;
                            }

                            String path = zipEntry.getName();

                            //只处理 il2cpp 之外的文件
                            if (path.contains("/il2cpp/")) {
                                continue;
                            }

                            // Only one leading slash is removed, so "/saves/a.dat" becomes
                            // "saves/a.dat".
                            if (path.startsWith("/")){
                                path = path.substring(1);
                            }

                            // Entries with a ".." segment are skipped and not written.
                            if (leavesBaseDir(path)) {
                                continue;
                            }

                            if (task.paused) {
                                return;
                            }
                            task.cacheFile = new File(path);

                            task.outputPath = path;

                            extractEntry(task, zipEntry.isDirectory());
                        }

                        onUnzipEnd(task);

                        //标记解压完成
                        task.finishing = true;

                        // The tracker is null only if showUseDialog was called without setupUnzip,
                        // and then nothing is reported.
                        if (task.tracker != null) {
                            task.tracker.onUnZipSuccess();
                        }
                    } catch (Exception e) {
                        // Any exception, including one thrown by a hook, ends the whole extraction
                        // and is reported once as a failure.
                        if (task.tracker != null) {
                            task.tracker.onUnZipFail();
                        }
                        e.printStackTrace();
                    } finally {
                        FileUtils.closeQuietly(readStream);
                        FileUtils.closeQuietly(messageStream);
                        FileUtils.closeQuietly(unzipStream);
                    }
                } else {
                    // When the existing file is skipped, nothing is read here, and the empty
                    // onResumeUnzip hook takes over.
                    onResumeUnzip(task);
                }
            }
        });
    }

    public void onResumeUnzip(ArchiveTask task){

    }

    private static boolean leavesBaseDir(String path) {
        // Splits on both '/' and '\', so "a/../b" and "a\..\b" return true, while "a..b/c" returns
        // false because no segment is exactly "..".
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    public void onGameStart(ArchiveTask task) {
        if (task.listener != null) {
            // A failing listener is caught so that finishActivity still runs.
            try {
                task.listener.startGame();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        task.finishActivity();
    }

    public void onUnzipEnd(ArchiveTask task) {

    }

    public void onStreamReady(ArchiveTask task){

    }

    /**
     * Copies the current zip entry, because ZipInputStream.read returns -1 at the end of that
     * entry and not at the end of the archive.
     */
    public void copyArchiveEntry(ArchiveTask task, boolean isDirectory) {
        String outputPath = task.outputPath;
        InputStream unzipStream = task.inputStream;
        OutputStream zipWriter = null;

        try {
            // An exception from either hook, the open or the copy is printed and dropped, so the
            // caller's loop goes on to the next entry.
            onEntryStart(task);

            zipWriter = ExternalStorage.openPathStream(task.downloadRecords, outputPath, needsExternalStorage(task),isDirectory);
            byte[] buffer = task.buffer;
            int len;
            while ((len = unzipStream.read(buffer)) != -1) {
                zipWriter.write(buffer, 0, len);
                // bytesDone counts uncompressed bytes written, across all entries.
                task.bytesDone += len;
                zipWriter.flush();
            }

            FileUtils.closeQuietly(zipWriter);

            onEntryCopied(task);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(zipWriter);
        }
    }

    public void onEntryStart(ArchiveTask task){

    }

    public void onEntryCopied(ArchiveTask task){

    }

    public void extractEntry(ArchiveTask task, boolean isDirectory){
        if (task.isPaused()) {
            // When isPaused() is true, the path is resolved against a fixed package name instead
            // of task.packageName.
            task.outputPath = resolveArchivePath(task, "jp.garud.ssimulator.shiba", task.packageName);
        } else {
            task.outputPath = resolveArchivePath(task, task.packageName, task.packageName);
        }
        copyArchiveEntry(task , isDirectory);
    }

    public void prepareCacheDir(ArchiveTask task){
        // A fresh map is created for each run; the path is relative, for example
        // "Android/data/com.example.game/cache".
        task.downloadRecords = new HashMap<>();
        String gameDataPath = String.format("Android/data/%s/cache", task.packageName);
        ExternalStorage.getDocumentFileForApi(task.downloadRecords,false,task.packageName, gameDataPath);
    }

    static void postToUiThread(ArchiveUseBaseHelper helper, Runnable runnable) {
        // Gives the listener classes in this package access to the helper's runOnUiThread.
        helper.runOnUiThread(runnable);
    }


    /**
     * Builds the static join point that A passes to the aspect; the static block below runs it
     * once when the class loads.
     */
    private static void initPointcut() {
        Factory factory = new Factory("ArchiveUseBaseHelper.java", ArchiveUseBaseHelper.class);
        checkLocalJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "checkLocalAndroidR",
                "com.dalbera.archive.helper.archive.use.ArchiveUseBaseHelper",
                "com.dalbera.lib.annotation.AndroidDataPermissionBean:com.dalbera.archive.bean.action.ArchiveTask:java.lang.Runnable",
                "androidDataPermissionBean:bean:runnable", "", "void"), 105);
    }

    static {
        initPointcut();
    }

    private static JoinPoint.StaticPart checkLocalJoinPoint;
    private static Annotation cachedAnnotation;

    @AndroidDataPermission(isData = true,useArchive = true)
    public void A(AndroidDataPermissionBean bean,ArchiveTask task,Runnable runnable) {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkLocalJoinPoint, this, this, new Object[]{bean, task, runnable});
            AspectManager aspectInstance = AspectManager.getInstance();
            Object[] instanceArgs = new Object[]{this, bean, task, runnable, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CheckLocalInvoker(instanceArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = ArchiveUseBaseHelper.class.getDeclaredMethod("A", AndroidDataPermissionBean.class, ArchiveTask.class, Runnable.class).getAnnotation(AndroidDataPermission.class);
                cachedAnnotation = annotation;
            }
            aspectInstance.aroundAndroidDataPermission(proceedingJoinPoint, (AndroidDataPermission) annotation);
        } catch (Throwable th) {
            // Any Throwable reaches the caller unchanged, whether checked or not.
            throw rethrow(th);
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The unchecked cast lets checked exceptions pass without being declared; the
        // RuntimeException return type lets callers write "throw rethrow(th)" so the compiler sees
        // the branch end.
        throw (E) thrown;
    }

    public void checkVersionAndRun(ArchiveTask task,Runnable runnable) {
        // If checkInstalled returns false, nothing runs and no callback is made.
        if (checkInstalled(task)) {
            // The anonymous Runnable is run at once on the current thread and is never posted.
            new Runnable() {
                @Override
                public void run() {
                    PackageInfo info = new PackageInfo();
                    try {
                        // If the lookup throws, info stays a new PackageInfo with versionCode 0,
                        // which fails any archive whose versionCode is positive.
                        info = LibApplication.instance.getPackageManager().getPackageInfo(task.packageName,0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An installed versionCode of 120 against an archive needing 110 proceeds; 100
                    // against 110 goes to onUseFail.
                    if (info.versionCode >= task.archiveBean.versionCode){
                        if (!DeviceInfo2.needsBackgroundStartCheck() && supportsFastUnzip()) {
                            onUseStart(task,runnable);
                        }else {
                            runnable.run();
                        }
                    }else {
                        onUseFail(task);
                    }
                }
            }.run();
        }
    }

    public void onUseStart(ArchiveTask task,Runnable runnable){

    }

    public void onProgress(ArchiveTask task,int progress){
        
    }

    public abstract void onArchiveMissing(ArchiveTask task);
    public abstract void executeUse(ArchiveTask task,Runnable readyRunnable);

    public abstract boolean supportsFastUnzip();

    @Override
    public final void onDownloadSuccess(ArchiveTask task) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String processName = task.packageName;
                // VS-type tasks pass null instead of an installed package's info.
                PackageInfo ping = task.isVsType() ? null : LibApplication.instance.getPackageInfo(processName);
                // A true result from checkVersion ends the use with onUseFail.
                if (task.archiveBean.checkVersion(ping)) {
                    onUseFail(task);
                    return;
                }
                // Floating-type uses always verify the file, even for VS type, while other uses go
                // through prepareArchiveFile.
                if (task.isUseFromFloatingType()){
                    verifyArchiveFile(task);
                }else {
                    prepareArchiveFile(task);
                }
            }
        };

        // VS-type tasks run the step at once with no permission or version checks.
        if (task.isVsType()){
            runnable.run();
        }else {
            checkAndroidDataPermission(task,runnable);
        }
    }

    /**
     * 存档使用成功
     *
     * @param task
     */
    public abstract void onUseSuccess(ArchiveTask task);

    /**
     * 存档使用失败
     *
     * @param task
     */
    public abstract void onUseFail(ArchiveTask task);
}
