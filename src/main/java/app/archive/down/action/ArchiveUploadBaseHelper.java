/*
 * Packs save files of an app running in a virtual space into a headered zip, uploads it, then
 * registers the uploaded archive with the server. startArchive builds an UnzipTask and passes it
 * to loadConfig. onConfigReady then shows either a batch choice dialog or a single upload dialog,
 * whose buttons either finish the task or lead to prepareUpload. prepareUpload shows a progress
 * dialog and, on a cached executor, runs prepareArchive and then processUpload. processUpload
 * packs task.sourcePaths, uploads the file through QiniuUploadHelper and ends in uploadArchive.
 * The UnzipTask carries all shared state: isFinished halts each stage, readCount drives the shown
 * progress, and packedFileCount and packedBytes are filled during packing.
 */
package app.archive.down.action;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveActionListener;

import app.util.ExecutorManager;
import app.util.FileHashUtil;
import app.util.GameLog;
import app.host.util.PathUtils;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;
import app.archive.download2.ArchiveHelper;
import app.archive.download2.QiniuUploadHelper;
import app.archive.model.ArchiveInfo;
import app.archive2.ArchiveCategory;
import app.archive2.ArchiveType;
import app.archive2.ArchiveUploadDispatcher;
import app.bridge2.ArchiveBridge;
import app.config7.LightPlayCache;
import app.install.preinstall.AppInfoStore;
import app.ui.helper.DialogManager;
import app.dialog.archive.DlgArchiveUploadChoice;
import app.dialog.archive.DlgArchiveUploadCover;
import app.download.task.unzip.UnzipTask;
import app.space.request.archive.UserArchiveSaveRequest;
import app.progress.ProgressListener;
import callback.CallbackDispatcher;
import virtualspace.dialog.BaseAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class ArchiveUploadBaseHelper<T> extends ArchiveHelper<T> {
    /**
     * Log tag for GameLog, assigned in the static initializer at the end of the class.
     */
    private static final String TAG;
    /**
     * Entry count at which the batch dialog is offered; onConfigReady compares against the literal
     * 5, not this field.
     */
    public static final int BATCH_THRESHOLD = 5;

    /**
     * Adds one file, or a whole directory tree by recursion, to the zip. It rewrites each absolute
     * path into the entry name stored in the archive and updates the task's packing counters as it
     * goes.
     */
    private void addFileToZip(final UnzipTask task, final ZipOutputStream zos, final File file) {
        GameLog.infoAll(ArchiveUploadBaseHelper.TAG, "filePath", file.getAbsolutePath(), file.exists(), file.isDirectory());
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            // A null listing, for example from an unreadable directory, is treated like an empty
            // one and adds nothing.
            if (listFiles != null && listFiles.length != 0) {
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    this.addFileToZip(task, zos, listFiles[i]);
                }
            }
            return;
        }
        try {
            final FileInputStream fis = new FileInputStream(file);
            String entryName = file.getAbsolutePath();
            // task.packedBytes sums the packed file lengths for the header. The int cast
            // truncates files over 2 GB.
            task.packedBytes += (int)file.length();
            // map the real location to the entry path stored inside the archive
            if (entryName.startsWith(task.vStoragePath)) {
                // Example: with vStoragePath "/v/s", the file "/v/s/Download/a.sav" becomes
                // "/Download/a.sav" in mode one or two and "sdcard/Download/a.sav" in any other
                // mode.
                if (task.isModeTwo() || task.isModeOne()) {
                    entryName = entryName.replace(task.vStoragePath, "");
                }
                else {
                    entryName = entryName.replace(task.vStoragePath, "sdcard");
                }
            }
            else if (entryName.startsWith(task.vStorageRoot)) {
                if (task.isModeTwo() || task.isModeOne()) {
                    entryName = entryName.replace(task.vStorageRoot, "");
                }
                else {
                    entryName = entryName.replace(task.vStorageRoot, "sdcard");
                }
            }
            else if (entryName.startsWith(task.dataUserPath)) {
                entryName = entryName.replace(task.dataUserPath, "data/data/" + task.sourceName);
            }
            else {
                // Files under none of the four roots get no entry and are not counted in
                // packedFileCount.
                if (!entryName.startsWith(task.dataUserPathExt)) {
                    return;
                }
                entryName = entryName.replace(task.dataUserPathExt, "data/data/" + task.sourceName);
            }
            // packedFileCount counts the packed files. Zero afterwards means nothing was packed,
            // which is how packArchive and showFailure detect an empty archive.
            ++task.packedFileCount;
            final ZipEntry entry = new ZipEntry(entryName);
            zos.putNextEntry(entry);
            while (true) {
                // task.buffer is reused for every file of the task, so a task is packed on one
                // thread at a time.
                final int read = fis.read(task.buffer);
                if (read == -1) {
                    break;
                }
                zos.write(task.buffer, 0, read);
            }
            entry.setSize(file.length());
            fis.close();
            zos.closeEntry();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public void onConfigReady(final UnzipTask task) {
        task.readBytes = 100;
        if (task.entries.size() >= 5) {
            this.startBatchTask(task);
        }
        else {
            this.startDefaultTask(task);
        }
    }
    
    /**
     * Raises task.readCount by one per run on the cached executor and schedules itself again after
     * 50 ms while the value is below 20 or from 90 up to 99. From 0 it climbs to 20 in about a
     * second and stops there, leaving 20..90 to upload progress. From 90 it runs on and stops at
     * 100.
     */
    public void advanceFakeProgress(final UnzipTask task) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                final int readCount = task.readCount + 1;
                task.readCount = readCount;
                if (readCount >= 100) {
                    return;
                }
                // keep advancing on its own below 20 and from 90 on
                if (readCount >= 90 || readCount < 20) {
                    try {
                        Thread.sleep(50L);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ArchiveUploadBaseHelper.this.advanceFakeProgress(task);
                }
            }
        });
    }
    
    /**
     * Registers the uploaded file with the server through UserArchiveSaveRequest. Called from the
     * upload's onComplete; it starts the 90..100 progress ramp and does nothing if the task
     * already finished.
     */
    public void uploadArchive(final UnzipTask task, final String archiveUrl) {
        if (task.isFinished) {
            return;
        }
        this.advanceFakeProgress(task);
        final UserArchiveSaveRequest userArchiveSaveRequest = new UserArchiveSaveRequest();
        final CallbackDispatcher<String> withCallback = new CallbackDispatcher<String>() {
            @Override
            public void onFailure(final EntityResponseBean<String> entityResponseBean) {
                // Failure and success both set isFinished so the running stages stop. onFinish
                // closes the dialogs and ends the task.
                task.isFinished = true;
                ToastUtils.getInstance().showShortToast(R.string.toast_archive_upload_fail);
            }
            
            @Override
            public void onFinish(final EntityResponseBean<String> entityResponseBean) {
                DialogManager.getInstance().dismissAll(task.activity);
                task.finish();
            }
            
            @Override
            public void onSuccess(final EntityResponseBean<String> entityResponseBean) {
                task.isFinished = true;
                ToastUtils.getInstance().showShortToast(R.string.toast_archive_upload_suc);
                ArchiveBridge.getInstance().refreshArchiveUpload(task.sourceName, task.isModeTwo());
                ArchiveUploadDispatcher.getInstance().uploadSuccess(task.sourceName, task.isModeTwo());
            }
        };
        userArchiveSaveRequest.setCallback(withCallback);
        try {
            // Version comes from the installed package, else from task.unzipState.sakuraMap, else
            // from the defaults 1 and "1.0".
            final PackageInfo packageInfo = UIApp.getInstance().getPackageInfo(task.sourceName);
            userArchiveSaveRequest.setVersionCode(packageInfo.versionCode);
            userArchiveSaveRequest.setVersionName(packageInfo.versionName);
        }
        catch (Exception ex) {
            try {
                userArchiveSaveRequest.setVersionCode(task.unzipState.sakuraMap.versionCode);
                userArchiveSaveRequest.setVersionName(task.unzipState.sakuraMap.versionName);
            }
            catch (Exception fallbackEx) {
                userArchiveSaveRequest.setVersionCode(1);
                userArchiveSaveRequest.setVersionName("1.0");
            }
        }
        int buildingSlot = task.jzIndex;
        int humanSlot = task.rwIndex;
        // Mode one sends both slots as 0; mode two keeps jzIndex and rwIndex; any other mode sends
        // -1 for both. Example: mode two with jzIndex 2 and rwIndex -1 gives type "building". With
        // both at -1, no archive type is set.
        if (task.isModeOne()) {
            buildingSlot = 0;
            humanSlot = 0;
        }
        else if (!task.isModeTwo()) {
            buildingSlot = -1;
            humanSlot = buildingSlot;
        }
        if (buildingSlot > -1 && humanSlot > -1) {
            userArchiveSaveRequest.setArchiveType("both");
        }
        else if (buildingSlot > -1) {
            userArchiveSaveRequest.setArchiveType("building");
        }
        else if (humanSlot > -1) {
            userArchiveSaveRequest.setArchiveType("human");
        }
        final ArchiveInfo appTask = task.appTask;
        // An existing archive resubmits with its shareId; a new one submits an empty id and asks
        // to share after adding when isReady is set.
        if (appTask != null) {
            userArchiveSaveRequest.submit(appTask.shareId);
        }
        else {
            userArchiveSaveRequest.submit("");
            userArchiveSaveRequest.shareAfterAdd(task.isReady);
        }
        if (task.isReady) {
            userArchiveSaveRequest.setDescription(task.shareDesc);
        }
        userArchiveSaveRequest.setShare(task.isReady);
        // Mode two always reports the fixed package name below instead of task.sourceName.
        if (task.isModeTwo()) {
            userArchiveSaveRequest.setPackageName("jp.garud.ssimulator.shiba");
        }
        else {
            userArchiveSaveRequest.setPackageName(task.sourceName);
        }
        userArchiveSaveRequest.setArchiveName(task.filePath);
        userArchiveSaveRequest.setArchiveUrl(archiveUrl);
        // The size is that of the file written by packArchive, 4-byte header included.
        userArchiveSaveRequest.setArchiveSize(task.destFile.length());
        userArchiveSaveRequest.setHumanSlot(humanSlot);
        userArchiveSaveRequest.setBuildingSlot(buildingSlot);
        userArchiveSaveRequest.execute();
    }
    
    /**
     * The file name is a hash of the current time in milliseconds, so two calls in the same
     * millisecond yield the same file.
     */
    public final File createArchiveFile() {
        return new File(PathUtils.getArchiveDir(), FileHashUtil.hash("" + System.currentTimeMillis()));
    }
    
    /**
     * Runs on the executor thread just before processUpload, which then reads task.sourcePaths; if
     * that list is empty, showFailure follows.
     */
    public abstract void prepareArchive(final UnzipTask task);
    
    /**
     * On the main thread, picks a toast in order of precedence: no source paths or no packed files
     * give the empty-archive message, a cancelled upload (isPaused) gives upload-failed, and
     * anything else gives pack-failed. It then marks the task finished and closes its dialogs.
     */
    public void showFailure(final UnzipTask task) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (task.sourcePaths.isEmpty()) {
                    ToastUtils.getInstance().showShortToast(R.string.toast_archive_pack_fail_by_empty);
                }
                else if (task.packedFileCount == 0) {
                    ToastUtils.getInstance().showShortToast(R.string.toast_archive_pack_fail_by_empty);
                }
                else if (task.isPaused) {
                    ToastUtils.getInstance().showShortToast(R.string.toast_archive_upload_fail);
                }
                else {
                    ToastUtils.getInstance().showShortToast(R.string.toast_archive_pack_fail);
                }
                task.isFinished = true;
                DialogManager.getInstance().dismissAll(task.activity);
                task.finish();
            }
        });
    }
    
    /**
     * Entry point: fills a new UnzipTask and hands it to loadConfig. useTypeValue is always
     * TYPE_DOWN, and mode comes from LightPlayCache for sourceName.
     */
    public void startArchive(final Activity activity, final String sourceName, final List<ArchiveInfo> entries, final ArchiveCategory downloadType, final ArchiveType useType, final OnArchiveActionListener actionListener) {
        final UnzipTask unzipTask = new UnzipTask(sourceName);
        unzipTask.activity = activity;
        unzipTask.sourceName = sourceName;
        unzipTask.downloadType = downloadType;
        unzipTask.useTypeValue = ArchiveType.TYPE_DOWN;
        unzipTask.entries = entries;
        unzipTask.useType = useType;
        unzipTask.mode = LightPlayCache.getInstance().getArchiveType(sourceName);
        unzipTask.actionListener = actionListener;
        this.loadConfig(unzipTask);
    }
    
    public void startBatchTask(final UnzipTask unzipTask) {
        // Positive finishes the task; negative falls back to the single upload dialog through
        // startDefaultTask.
        final DlgArchiveUploadChoice dlgArchiveUploadChoice = new DlgArchiveUploadChoice(unzipTask.activity);
        dlgArchiveUploadChoice.setArchive(unzipTask);
        dlgArchiveUploadChoice.setPositiveListener(new TaskStopClickListener(this, unzipTask));
        dlgArchiveUploadChoice.setNegativeListener(new TaskRetryClickListener(this, unzipTask));
        this.showDialog(unzipTask.activity, dlgArchiveUploadChoice);
    }
    
    public void startDefaultTask(final UnzipTask task) {
        this.startSingleTask(task);
    }
    
    public void startSingleTask(final UnzipTask task) {
        // Positive finishes the task; negative starts the upload through prepareUpload.
        final DlgArchiveUploadCover dlgArchiveUploadCover = new DlgArchiveUploadCover(task.activity);
        dlgArchiveUploadCover.setArchiveData(task);
        dlgArchiveUploadCover.setPositiveListener(new DialogStopClickListener(this, task));
        dlgArchiveUploadCover.setNegativeListener(new DialogRetryClickListener(this, task));
        this.showDialog(task.activity, dlgArchiveUploadCover);
    }
    
    /**
     * isExtApp chooses dataDirAlt over dataDir when packArchive resolves
     * relative "data/data/" paths. The dialog is posted to the main thread, while packing and
     * upload run on a cached executor. Each re-checks isFinished so a cancel stops the flow.
     */
    public void prepareUpload(final UnzipTask task) {
        // Must be set before the executor runs packArchive, which reads it to resolve "data/data/"
        // paths.
        task.isExtApp = AppInfoStore.isExtApp(task.activity, task.sourceName);
        // Posted rather than run inline, so the progress dialog appears while packing proceeds
        // here.
        ThreadUtils.runOnMainThread(new ShowUploadDialogTask(this, task));
        if (task.isFinished) {
            return;
        }
        this.advanceFakeProgress(task);
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                if (task.isFinished) {
                    return;
                }
                ArchiveUploadBaseHelper.this.prepareArchive(task);
                ArchiveUploadBaseHelper.this.processUpload(task);
            }
        });
    }
    
    /**
     * Runs on the executor thread after prepareArchive. It creates the output file, packs the
     * sources and, on success, uploads the file and then registers it. Any stage is skipped once
     * isFinished is set.
     */
    public void processUpload(final UnzipTask task) {
        if (task.isFinished) {
            return;
        }
        task.destFile = this.createArchiveFile();
        if (task.sourcePaths.isEmpty()) {
            this.showFailure(task);
        }
        else if (this.packArchive(task, "jp.garud.ssimulator.shiba", task.sourceName)) {
            // Waits in 40 ms steps for the fake ramp to reach 20, so upload progress never moves
            // the bar backwards; a cancel ends the wait early.
            while (!task.isFinished && task.readCount < 20) {
                try {
                    Thread.sleep(40L);
                }
                catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            QiniuUploadHelper.requestTokenAndUpload(task, new ProgressListener() {
                @Override
                public void onCancel() {
                    // isPaused makes showFailure report an upload failure instead of a packing
                    // failure.
                    task.isPaused = true;
                    ArchiveUploadBaseHelper.this.showFailure(task);
                }
                
                @Override
                public void onComplete(final String archiveUrl) {
                    ArchiveUploadBaseHelper.this.uploadArchive(task, archiveUrl);
                }
                
                @Override
                public void onProgress(final double progress) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Maps upload progress 0..1 onto 20..90. For example, progress = 0.5 gives
                            // 55.
                            task.readCount = (int)(70.0 * progress) + 20;
                        }
                    });
                }
            });
        }
        else if (task.packedFileCount == 0) {
            // A pack that put no file into the zip gets the empty-archive toast.
            this.showFailure(task);
        }
    }
    
    /**
     * Builds the whole zip in memory behind a 4-byte placeholder, then writes the header plus zip
     * to task.destFile. Paths not already under the virtual storage roots are first remapped onto
     * them. Returns false if nothing was packed, in which case destFile is deleted, or if any step
     * throws.
     */
    public boolean packArchive(final UnzipTask task, final String packageName, final String sourceName) {
        try {
            task.destFile.getParentFile().mkdirs();
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final ZipOutputStream zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
            // reserve a 4-byte header in front of the zip data
            byteArrayOutputStream.write(new byte[4]);
            for (String sourcePath : task.sourcePaths) {
                if (!sourcePath.startsWith(task.vStoragePath) && !sourcePath.startsWith(task.vStorageRoot)) {
                    // substring(7) drops "sdcard/" or "/sdcard"; for example,
                    // "/sdcard/Download/a.sav" becomes vStoragePath + "/Download/a.sav".
                    if (sourcePath.startsWith("/sdcard/Android/data/") || sourcePath.startsWith("sdcard/Android/data/")) {
                        sourcePath = new File(task.vStoragePath, sourcePath.substring(7)).getAbsolutePath();
                    }
                    else if (sourcePath.startsWith("/Android/data/") || sourcePath.startsWith("Android/data/")) {
                        sourcePath = new File(task.vStoragePath, sourcePath).getAbsolutePath();
                    }
                    else if (sourcePath.startsWith("/sdcard/") || sourcePath.startsWith("sdcard/")) {
                        sourcePath = new File(task.vStoragePath, sourcePath.substring(7)).getAbsolutePath();
                    }
                    else if (!sourcePath.startsWith(task.dataUserPath) && !sourcePath.startsWith(task.dataUserPathExt) && (sourcePath.startsWith("/data/data/") || sourcePath.startsWith("data/data/"))) {
                        final String relativePath = sourcePath.substring(10);
                        if (task.isExtApp) {
                            sourcePath = new File(task.dataUserPathExt, relativePath).getAbsolutePath();
                        }
                        else {
                            sourcePath = new File(task.dataUserPath, relativePath).getAbsolutePath();
                        }
                    }
                }
                // Backslashes are turned into the platform separator before the file is read.
                this.addFileToZip(task, zipOutputStream, new File(sourcePath.replace("\\", File.separator)));
            }
            zipOutputStream.close();
            if (task.packedFileCount == 0) {
                task.destFile.delete();
                return false;
            }
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            // header holds the summed file lengths, big-endian
            final long packedBytes = task.packedBytes;
            // Example: packedBytes 300 is 0x0000012C, written as the bytes 00 00 01 2C.
            byteArray[0] = (byte)(packedBytes >> 24);
            byteArray[1] = (byte)(packedBytes >> 16);
            byteArray[2] = (byte)(packedBytes >> 8);
            byteArray[3] = (byte)(packedBytes >> 0);
            final FileOutputStream fileOutputStream = new FileOutputStream(task.destFile);
            // decryptArchive gets the full buffer, header included, after the header is set and
            // before the write.
            this.decryptArchive(task, byteArray);
            fileOutputStream.write(byteArray);
            fileOutputStream.close();
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }
    
    /**
     * Static bridge that lets ShowUploadDialogTask show a dialog through the helper.
     */
    public static void callShowDialog(final ArchiveUploadBaseHelper helper, final Context context, final BaseAlertDialog baseAlertDialog) {
        helper.showDialog(context, baseAlertDialog);
    }
    
    /**
     * Static bridge that lets ShowUploadDialogTask start pollProgress once the progress dialog is
     * shown.
     */
    public static void runTask(final ArchiveUploadBaseHelper helper, final UnzipTask unzipTask) {
        helper.pollProgress(unzipTask);
    }
    
    static {
        TAG = "b";
    }
}
