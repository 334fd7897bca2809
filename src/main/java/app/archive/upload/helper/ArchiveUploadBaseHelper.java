package app.archive.upload.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import com.dalbera.archive.R;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.AndroidDataPermission;
import com.dalbera.lib.annotation.AndroidDataPermissionBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.VersionInfo;

import app.archive.config.ArchiveScope;
import app.archive.config.ArchiveTask;
import app.archive.config.ArchiveType;
import main.core.archive.dialog.ArchiveProgressDialog;
import main.core.archive.dialog.ArchiveRenameDialog;
import main.core.archive.dialog.CoverChoiceDialog;
import archive.helper.action.ArchiveActionBaseHelper;
import archive.helper.action.ArchiveListCache;
import app.archive.util.ArchiveExportHelper;
import app.archive.aidl.OnArchiveActionListener2;
import archive.request.SaveArchiveRequest;
import app.aspect.AspectManager;
import app.callback4.EmptyEventSink;
import app.callback4.ItemClickListener;
import app.dialog2.BaseAlertDialog;
import callback.CallbackDispatcher;
import app.storage2.DocumentFile;
import app.util.AppFileDirs;
import app.util.DialogManager;
import app.util.ExecutorManager;
import app.util.FileHashUtil;
import app.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Subclasses supply the concrete dialogs and the local or remote upload step; this base class
 * decides their order and does the packing and the request.
 */
public abstract class ArchiveUploadBaseHelper<T> extends ArchiveActionBaseHelper<T> {

    private static final String TAG7 = ArchiveUploadBaseHelper.class.getSimpleName();

    /**
     * Fills the request from the task and sends it; fileName becomes the request URL and the size
     * comes from the packed output file, header included.
     */
    public void uploadArchive(final ArchiveTask task, String fileName) {
        //任务暂停不上传压缩包
        if (task.paused) return;
        //进度
        advanceProgress(task);
        SaveArchiveRequest uploadRequest = new SaveArchiveRequest();
        // Both onSuccess and onFailure set paused, which ends the advanceProgress loop; onFinish
        // then closes the dialogs and the page.
        uploadRequest.withCallback(new CallbackDispatcher<String>() {
            @Override
            public void onFailure(EntityResponseBean<String> response) {
                task.paused = true;
                ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_upload_fail);
            }

            @Override
            public void onFinish(EntityResponseBean<String> response) {
                // A floating task has only its own progress dialog to close, while other tasks
                // close every dialog tied to the context.
                if (task.isFloatingType()) {
                    if (task.progressDialog != null) task.progressDialog.dismiss();
                } else {
                    DialogManager.getInstance().dismissAll(task.context);
                }
                //关闭页面
                task.finishActivity();
            }

            @Override
            public void onSuccess(EntityResponseBean<String> response) {
                task.paused = true;
                ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_upload_suc);
                //刷新游戏存档列表
                ArchiveListCache.getInstance().loadArchives(task.packageName, false);
            }
        });
        PackageInfo packageInfo = LibApplication.instance.getPackageInfo(task.packageName);
        // A versionCode of 0 means the installed package gave no version. The code then falls back
        // to the game config, and to "1"/"1.0" if reading that throws.
        if (packageInfo.versionCode != 0) {
            uploadRequest.setVersionCode(String.valueOf(packageInfo.versionCode));
            uploadRequest.setVersionName(packageInfo.versionName);
        } else {
            //如果没版本号，从游戏信息获取
            try {
                VersionInfo info = task.gameConfig.getInfo().getVersionInfo();
                uploadRequest.setVersionCode(String.valueOf(info.versionCode));
                uploadRequest.setVersionName(info.versionName);
            } catch (Exception e) {
                uploadRequest.setVersionCode("1");
                uploadRequest.setVersionName("1.0");
            }
        }
        // Slot trace: an enabled task sends 0/0 as "both". Otherwise a task that is not paused
        // sends -1/-1 with no archive type. A paused task keeps its indices, so currentIndex 2
        // with totalIndex -1 gives "building", buildingSlot 2 and humanSlot -1.
        int buildIndex = task.currentIndex;
        int manIndex = task.totalIndex;
        if (task.isEnabled()) {
            buildIndex = 0;
            manIndex = 0;
        } else {
            if (!task.isPaused()) {
                buildIndex = -1;
                manIndex = -1;
            }
        }
        //上传压缩包类型
        if (buildIndex > -1 && manIndex > -1) {
            uploadRequest.setArchiveType("both");
        } else if (buildIndex > -1) {
            uploadRequest.setArchiveType("building");
        } else if (manIndex > -1) {
            uploadRequest.setArchiveType("human");
        }
        //上传存档ID
        if (task.archiveBean != null) {
            String id = task.archiveBean.archiveId;
            uploadRequest.setArchiveId(id);
        }
        //上传包名
        if (task.isPaused()) {
            uploadRequest.setPackageName("jp.garud.ssimulator.shiba");
        } else {
            uploadRequest.setPackageName(task.packageName);
        }
        uploadRequest.setName(task.archiveName);
        uploadRequest.setUrl(fileName);
        String fileSize = String.valueOf(task.outputFile.length());
        uploadRequest.setFileSize(fileSize);
        //人的 建筑的存档槽位数
        uploadRequest.setHumanSlot(manIndex);
        uploadRequest.setBuildingSlot(buildIndex);
        uploadRequest.execute();
    }

    /**
     * runUploadFlow passes this as the replacement for task.packageName, so by default zip entry
     * names keep the package name; an override renames them.
     */
    public String getPackageName(final ArchiveTask task) {
        return task.packageName;
    }

    /**
     * The name is a hash of the current time in milliseconds, placed in the app's archive
     * directory.
     */
    public final File createTempArchiveFile() {
        String code = "" + System.currentTimeMillis();
        code = FileHashUtil.hash(code);
        return AppFileDirs.getInstance().getArchiveFile(code);
    }

    /**
     * Only these fields are set here; the output file, progress and counters are filled by later
     * stages.
     */
    public void startUpload(Context context, String packageName, List<ArchiveBean> archives, ArchiveScope scope, ArchiveType type, OnArchiveActionListener2 listener) {
        ArchiveTask task = new ArchiveTask();
        task.context = context;
        task.packageName = packageName;
        task.archiveScope = scope;
        task.archiveType = type;
        task.archiveBeans = archives;
        task.listener = listener;
        e(task);
    }

    /**
     * Runs on the UI thread because callers are background threads. It picks the toast in this
     * order: no pending files or no entries written gives the empty message; completed, set by the
     * export error callback, gives the upload-failure message; anything else is a pack failure.
     * Then it pauses, closes dialogs and ends the page.
     */
    public void showPackFailure(final ArchiveTask task) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (task.pendingFiles.isEmpty() || task.entryCount == 0) {
                    ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_pack_fail_by_empty);
                } else if (task.completed) {
                    ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_upload_fail);
                } else {
                    ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_pack_fail);
                }
                task.paused = true;
                DialogManager.getInstance().dismissAll(task.context);
                //关闭页面
                task.finishActivity();
            }
        });
    }

    /**
     * String.replace swaps every occurrence, not only a leading one: with prefix
     * "com.example.game", "/x/com.example.game/com.example.game.sav" changes in both places.
     * pathRoot is ignored here but passed so overrides can use it.
     */
    public String replacePathPrefix(String pathRoot, String path, String prefix, String replacement) {
        return path.replace(prefix, replacement);
    }

    /**
     * Does nothing in this class; subclasses may override it.
     */
    public void onPackArchive(ArchiveTask task, String prefix, String replacement) {
    }

    /**
     * Adds one file as a zip entry and increments entryCount and dataLength. A file that is
     * skipped leaves both unchanged. Exceptions are caught here, so one unreadable file does not
     * stop the rest of the loop in packArchive.
     */
    private void writeFileToZip(ArchiveTask task, ZipOutputStream out, File file, String prefix, String replacement) {
        try {
            String fp = file.getAbsolutePath();
            InputStream in = null;
            String zipEntryName;
            //如果需要外部URI授权
            if (needsExternalStorage(task)) {
                //如果不包含URI文件则忽略
                DocumentFile aFile = task.documentCache.get(fp);
                // With storage access through document URIs, only files already in
                // task.documentCache and writable are packed; the rest are silently skipped.
                if (aFile == null) {
                    return;
                }
                if (!aFile.canWrite()) {
                    return;
                }
                in = LibApplication.instance.getContentResolver().openInputStream(aFile.getUri());
                // Adds the URI file's size to the header length total. The cast to int keeps only
                // the low 32 bits.
                task.dataLength += (int) aFile.length();
                zipEntryName = replacePathPrefix(task.storageRoot, fp, prefix, replacement);
            } else {
                if (!file.exists()) {
                    return;
                }
                // VS tasks map each absolute path to an entry name by root. For example,
                // "/r/sd/Android/data/p/a.sav" with sdcardDir "/r/sd" becomes
                // "sdcard/Android/data/p/a.sav" when the task is neither paused nor enabled, and
                // "/Android/data/p/a.sav" otherwise. Both cache roots map to "data/data", and
                // files under none of the four roots are skipped.
                if (task.isVsType()) {
                    if (fp.startsWith(task.sdcardDir)) {
                        if (!task.isPaused() && !task.isEnabled()) {
                            zipEntryName = fp.replace(task.sdcardDir, "sdcard");
                        } else {
                            zipEntryName = fp.replace(task.sdcardDir, "");
                        }
                    } else if (fp.startsWith(task.dataDir)) {
                        if (!task.isPaused() && !task.isEnabled()) {
                            zipEntryName = fp.replace(task.dataDir, "sdcard");
                        } else {
                            zipEntryName = fp.replace(task.dataDir, "");
                        }
                    } else if (fp.startsWith(task.cachePrefix)) {
                        zipEntryName = fp.replace(task.cachePrefix, "data/data");
                    } else if (fp.startsWith(task.cacheSuffix)) {
                        zipEntryName = fp.replace(task.cacheSuffix, "data/data");
                    } else {
                        return;
                    }
                } else {
                    zipEntryName = replacePathPrefix(task.storageRoot, fp, prefix, replacement);
                }
                in = new FileInputStream(file);
                task.dataLength += (int) file.length();
            }
            // The count rises before any bytes are copied, so a copy that then throws still counts
            // as an entry.
            task.entryCount++;
            ZipEntry entry = new ZipEntry(zipEntryName);
            out.putNextEntry(entry);
            int len;
            // The copy reuses task.buffer, so two packs must not run on the same task at once.
            while ((len = in.read(task.buffer)) != -1) {
                out.write(task.buffer, 0, len);
            }
            entry.setSize(file.length());
            in.close();
            out.closeEntry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing in this class; subclasses may override it.
     */
    public void onWriteZipEntry(ArchiveTask task, ZipOutputStream out, String prefix, String replacement) {
    }

    /**
     * Returns true only after the header and zip bytes are written to task.outputFile. It returns
     * false when no entry was written or when anything throws.
     */
    public boolean packArchive(ArchiveTask task, String prefix, String replacement) {
        try {
            //压缩包所在平台文件文件夹
            task.outputFile.getParentFile().mkdirs();
            //接收前4个字节是的数据的真实长度
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            // The zip is written into memory after four placeholder bytes, which are overwritten
            // with the length once every entry is known.
            ZipOutputStream zipOut = new ZipOutputStream(header);
            //预留头部4个字节
            header.write(new byte[4]);
            // VS tasks rewrite relative or "/sdcard" paths under sdcardDir. For example,
            // "/sdcard/Android/data/p/a" loses its first 7 characters and becomes sdcardDir +
            // "/Android/data/p/a". A "/data/data/p/f" path loses 10 characters and goes under
            // cacheSuffix when interrupted, otherwise under cachePrefix.
            for (String path : task.pendingFiles) {
                //新的文件路径
                String filePath = path;
                //修改为sdcard路径
                if (task.isVsType() && !path.startsWith(task.sdcardDir) && !path.startsWith(task.dataDir)) {
                    if (path.startsWith("/sdcard/Android/data/") || path.startsWith("sdcard/Android/data/")) {
                        filePath = new File(task.sdcardDir, path.substring(7)).getAbsolutePath();
                    } else if (path.startsWith("/Android/data/") || path.startsWith("Android/data/")) {
                        filePath = new File(task.sdcardDir, path).getAbsolutePath();
                    } else if (path.startsWith("/sdcard/") || path.startsWith("sdcard/")) {
                        filePath = new File(task.sdcardDir, path.substring(7)).getAbsolutePath();
                    } else if (!path.startsWith(task.cachePrefix) && !path.startsWith(task.cacheSuffix)
                            && (path.startsWith("/data/data/") || path.startsWith("data/data/"))) {
                        String pathRoot = path.substring(10);
                        if (task.interrupted) {
                            filePath = new File(task.cacheSuffix, pathRoot).getAbsolutePath();
                        } else {
                            filePath = new File(task.cachePrefix, pathRoot).getAbsolutePath();
                        }
                    }
                }
                // Backslashes in stored paths become the platform separator before the File is
                // built.
                File file = new File(filePath.replace("\\", File.separator));
                writeFileToZip(task, zipOut, file, prefix, replacement);
            }
            zipOut.close();
            //没有写入任何文件就直接删除文件
            if (task.entryCount == 0) {
                task.outputFile.delete();
                return false;
            }
            //头部写入数据的真实长度
            byte[] zipBytes = header.toByteArray();
            long dataLength = task.dataLength;
            // The first 4 bytes hold task.dataLength big-endian, e.g. 0x00012345 gives 00 01 23
            // 45. Only the low 32 bits survive, and the zip bytes follow from offset 4.
            zipBytes[0] = (byte) (dataLength >> 24);
            zipBytes[1] = (byte) (dataLength >> 16);
            zipBytes[2] = (byte) (dataLength >> 8);
            zipBytes[3] = (byte) (dataLength >> 0);
            FileOutputStream os = new FileOutputStream(task.outputFile);
            // onBytesLoaded receives the finished bytes, header included, before they are written
            // to disk.
            onBytesLoaded(task, zipBytes);
            os.write(zipBytes);
            os.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * When document-URI access is needed, the flow goes through the permission-gated I, which
     * reaches chooseUploadDialog only if the aspect proceeds; otherwise it goes there directly.
     */
    @Override
    public void onDownloadSuccess(final ArchiveTask task) {
        //如果需要外部URI授权
        if (needsExternalStorage(task)) {
            I(new AndroidDataPermissionBean(task.packageName), task);
        } else {
            chooseUploadDialog(task);
        }
    }

    public void chooseUploadDialog(ArchiveTask task) {
        //总进度
        task.bytesTotal = 100;
        //大于等于5调用选择上传存档文件
        if (task.archiveBeans.size() >= LARGE_ARCHIVE_THRESHOLD) {
            showChoiceDialog(task);
        } else {
            showUploadDialog(task);
        }
    }

    // Woven entry point: the permission aspect decides whether chooseUploadDialog runs
    @AndroidDataPermission(isData = true, useArchive = true)
    public void I(AndroidDataPermissionBean permissionBean, final ArchiveTask task) {
        // Packs the helper, bean, task and join point into a ShowDialogInvocation so the aspect's
        // around advice can proceed into adviseShowDialog. The annotation is looked up by
        // reflection once and kept in a static field.
        try {
            JoinPoint point = Factory.makeJP(methodJoinPoint, this, this, permissionBean, task);
            AspectManager manager = AspectManager.getInstance();
            Object[] args = {this, permissionBean, task, point};
            ProceedingJoinPoint proceedingPoint = new ShowDialogInvocation(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = ArchiveUploadBaseHelper.class.getDeclaredMethod("I", AndroidDataPermissionBean.class, ArchiveTask.class)
                        .getAnnotation(AndroidDataPermission.class);
                cachedAnnotation = annotation;
            }
            manager.aroundAndroidDataPermission(proceedingPoint, (AndroidDataPermission) annotation);
        } catch (Throwable throwable) {
            // Rethrows anything from the advice unchanged, checked exceptions included, without
            // declaring them.
            throw sneakyThrow(throwable);
        }
    }

    private static void initPointcut() {
        Factory factory = new Factory("ArchiveUploadBaseHelper.java", ArchiveUploadBaseHelper.class);

        methodJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "4",
                        "showDlgArchiveChoiceLocalAndroidR",
                        "com.dalbera.archive.helper.archive.upload.ArchiveUploadBaseHelper",
                        "com.dalbera.lib.annotation.AndroidDataPermissionBean:com.dalbera.archive.bean.action.ArchiveActionBean",
                        "androidDataPermissionBean:bean",
                        "",
                        "void"
                ),
                88
        );
    }

    /**
     * The advised body: it ignores the permission bean and join point and continues to
     * chooseUploadDialog.
     */
    public static final void adviseShowDialog(ArchiveUploadBaseHelper host,
                                              AndroidDataPermissionBean permissionBean,
                                              ArchiveTask task,
                                              JoinPoint point
    ) {
        host.chooseUploadDialog(task);
    }

    private static JoinPoint.StaticPart methodJoinPoint;
    private static Annotation cachedAnnotation;

    static {
        initPointcut();
    }

    /**
     * Each pass adds 1 to bytesDone on a cached thread. Below 20, or from 90 to 99, it sleeps 50
     * ms and schedules another pass; from 20 to 89 it stops, leaving export updates in charge.
     * Starting at 0, it takes about 20 passes, roughly a second, to reach 20. It also ends once
     * paused is set or 100 is reached.
     */
    public void advanceProgress(final ArchiveTask task) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                long bytesDone = task.bytesDone + 1;
                task.bytesDone = bytesDone;
                //任务暂停不更新进度条啦
                if (task.paused) return;
                if (bytesDone >= 100) return;
                if (bytesDone >= 90 || bytesDone < 20) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    advanceProgress(task);
                }
            }
        });
    }

    /**
     * 存档数不少于5个时先显示选择对话框
     */
    public static final int LARGE_ARCHIVE_THRESHOLD = 5;

    public abstract void showLocalUploadDialog(ArchiveTask task);

    public abstract void showRemoteUploadDialog(ArchiveTask task);

    /**
     * Cancelling ends the page; confirming moves on to the upload dialog.
     */
    public void showChoiceDialog(ArchiveTask task) {
        CoverChoiceDialog choiceDialog = createChoiceDialog(task);
        choiceDialog.setArchive(task);
        choiceDialog.setCancelCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {
                //关闭页面
                task.finishActivity();
            }
        });
        choiceDialog.setConfirmCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {
                //显示上传对话框
                showUploadDialog(task);
            }
        });
        // App and VS task types pass the dialog to handleArchive; other types show it directly as
        // a system overlay window.
        if (task.isAppType() || task.isVsAppType() || task.isVsFloatType()) {
            handleArchive(task, choiceDialog);
        } else {
            choiceDialog.setSystemOverlay(true);
            choiceDialog.show();
        }
    }

    public abstract CoverChoiceDialog createChoiceDialog(ArchiveTask task);

    /**
     * This is an override point; the default goes straight to the rename dialog.
     */
    public void showUploadDialog(ArchiveTask task) {
        showSimpleUploadDialog(task);
    }

    public void showSimpleUploadDialog(ArchiveTask task) {
        ArchiveRenameDialog actionDialog = createActionDialog(task);
        actionDialog.setArchive(task);
        actionDialog.setCancelCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {
                //关闭页面
                task.finishActivity();
            }
        });
        actionDialog.setConfirmCallback(new ItemClickListener() {
            @Override
            public void onItemClick(View view, BaseAlertDialog dialog) {
                showUploadProgress(task);
            }
        });
        handleArchive(task, actionDialog);
    }

    /**
     * The dialog setup is posted to the UI thread while the packing work starts on a background
     * thread, so the two run in no fixed order. Cancelling sets paused, and the background stages
     * stop at their next check.
     */
    public void showUploadProgress(ArchiveTask task) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                task.progressDialog = new ArchiveProgressDialog(task.context);
                task.progressDialog.setUseYhTheme(task.isPaused());
                task.progressDialog.setUseTkTheme(task.isEnabled());
                task.progressDialog.setTitle(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_upload_title));
                task.progressDialog.setMessage(ArchiveActionBaseHelper.getFormattedString(R.string.playmods_dlg_vs_archive_upload_notice_pack));
                task.progressDialog.setCancelCallback(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseAlertDialog dialog) {
                        task.paused = true;
                        ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_upload_cancel);
                        if (task.isFloatingType()) {
                            dialog.dismiss();
                        } else {
                            DialogManager.getInstance().dismissAll(task.context);
                        }
                        //关闭页面
                        task.finishActivity();
                    }
                });
                handleArchive(task, task.progressDialog);
                checkProgress(task);
            }
        });
        // A task already paused gets the dialog but no progress loop or packing.
        if (task.paused) return;
        //进度
        advanceProgress(task);
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                //任务暂停不进行上传啦
                if (task.paused) return;
                // The subclass's local or remote upload step runs on the background thread before
                // packing begins.
                if (needsExternalStorage(task)) {
                    showLocalUploadDialog(task);
                } else {
                    showRemoteUploadDialog(task);
                }
                runUploadFlow(task);
            }
        });
    }

    /**
     * Runs on a background thread; it packs, waits, exports, and then uploads from the export
     * callback.
     */
    public void runUploadFlow(final ArchiveTask task) {
        //任务暂停不压缩打包
        if (task.paused) return;
        //打包后地址
        task.outputFile = createTempArchiveFile();
        //判断压缩包是否被过滤完了
        if (task.pendingFiles.isEmpty()) {
            showPackFailure(task);
        } else if (packArchive(task, task.packageName, getPackageName(task))) {
            //等待进度到20
            while (!task.paused && task.bytesDone < 20) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            final List<String> fileNames = new ArrayList<>();
            ArchiveExportHelper.exportArchive(task, fileNames, new EmptyEventSink() {
                @Override
                public void onMessage(int what, String message) {
                    // Marking the task completed makes showPackFailure show the upload-failure
                    // toast instead of a pack failure.
                    task.completed = true;
                    showPackFailure(task);
                }

                @Override
                public void onRange(int what, float current, float range) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Maps export progress onto 20 to 90: a current value of 0.5 gives 55.
                            // The range argument is not used.
                            task.bytesDone = (int) (current * 70) + 20;
                        }
                    });
                }

                // exportArchive receives fileNames and fills it; the first name becomes the upload
                // URL, and advanceProgress restarts from there.
                @Override
                public void onArgs(int what, Object[] data) {
                    //上传压缩包
                    uploadArchive(task, fileNames.get(0));
                }
            });
        } else if (task.entryCount == 0) {
            showPackFailure(task);
        }
    }

    public abstract ArchiveRenameDialog createActionDialog(ArchiveTask task);

    /**
     * The unchecked cast to the generic E lets a checked Throwable pass without a throws clause;
     * returning RuntimeException lets callers write "throw sneakyThrow(t)".
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
