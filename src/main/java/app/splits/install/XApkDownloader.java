/*
 * Parses an XAPK zip into an XApkInfo and installs it through a chain of steps, each of which
 * calls the next. Entries under sdcard/ are copied to external storage first, then android/obb
 * entries, then android/data entries, and finally the APK entries are passed to SplitsInstaller.f.
 * A step that needs access runs by wrapping the real method in a closure task and handing it,
 * together with the wrapper method's annotation, to an aspect's around advice. The same XApkInfo
 * travels the whole chain, carrying the ZipFile, the sorted entry lists, the progress counters and
 * the xapkMeta callback. loadXapkAsync starts the chain on an executor thread, and notifyFailure
 * reports -2 for an IOException and -1 otherwise.
 */
package app.splits.install;

import android.os.Environment;
import android.text.TextUtils;

import app.aspect.AspectManager;
import app.aspect.AspectPermission;
import app.bundle.apk.ApkInfo;
import app.bundle.xapk.InstallFile;
import app.bundle.xapk.XApkInfo;
import app.callback4.EmptyPlaybackListener;
import app.callback4.EmptyStreamFactory;
import app.callback4.PlaybackCallback;
import app.download2.DownloadManager;
import app.network.JsonParser;
import app.storage2.DocumentNode;
import app.storage2.ExternalStorage;
import app.util.ExecutorManager;
import app.util.FileUtils;
import app.util.Logger2;
import app.util.ViewUtils;
import app.xapk.callback.InstallCallback;
import app.xapk.callback.UnpackCallbackAdapter;

import com.dalbera.lib.annotation.AndroidDataPermission;
import com.dalbera.lib.annotation.AndroidDataPermissionBean;
import com.dalbera.lib.annotation.Permission;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

/**
 * xapk 安装文件处理类
 */
public class XApkDownloader {
    /**
     * These static join-point descriptors are built once in initJoinPoints. The annotation fields
     * next to them are filled lazily by reflection on the first call of s, q, o or k, and then
     * reused.
     */
    private static JoinPoint.StaticPart sdcardCopyJoinPoint;
    private static Annotation sdcardCopyAnnotation;
    private static JoinPoint.StaticPart obbPermissionJoinPoint;
    private static Annotation obbPermissionAnnotation;
    private static JoinPoint.StaticPart dataPermissionJoinPoint;
    private static Annotation dataPermissionAnnotation;
    private static JoinPoint.StaticPart copyFileJoinPoint;
    private static Annotation copyFileAnnotation;
    private static final String TAG;

    static {
        // This must run before s, q, o or k can build a join point, because they read these static
        // descriptors.
        initJoinPoints();
        TAG = XApkDownloader.class.getSimpleName();
    }

    private static void initJoinPoints() {
        // The name, signature strings and trailing numbers are metadata that an aspect can read
        // from the join point. They do not pick the Java method that runs, because each task class
        // calls XApkDownloader directly.
        Factory factory = new Factory("XApkFileHelper.java", XApkDownloader.class);
        sdcardCopyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "gotoCopySDCard", "com.dalbera.lib.splits.util.XApkFileHelper",
                "com.dalbera.lib.splits.bean.xapk.XAPKBean", "xapkBean", "java.lang.Exception", "void"), 183);
        obbPermissionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "gotoCheckObbPermissionAndCopy", "com.dalbera.lib.splits.util.XApkFileHelper",
                "com.dalbera.lib.annotation.AndroidDataPermissionBean:com.dalbera.lib.splits.bean.xapk.XAPKBean",
                "androidDataPermissionBean:xapkBean", "java.lang.Exception", "void"), 202);
        dataPermissionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "gotoCheckDataPermissionAndCopy", "com.dalbera.lib.splits.util.XApkFileHelper",
                "com.dalbera.lib.annotation.AndroidDataPermissionBean:com.dalbera.lib.splits.bean.xapk.XAPKBean",
                "androidDataPermissionBean:xapkBean", "java.lang.Exception", "void"), 232);
        copyFileJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "copyFile", "com.dalbera.lib.splits.util.XApkFileHelper",
                "com.dalbera.lib.splits.bean.xapk.XAPKBean:boolean:java.lang.Runnable", "xapkBean:isObb:runnable",
                "java.lang.Exception", "void"), 316);
    }

    /**
     * Runs inside the storage-permission advice through SdcardCopyTask. Each sdcard/ entry is
     * written under external storage at its normalized path. The chain then goes on to the
     * OBB/data check even when the list was empty. Any exception, including a path rejected by
     * resolveStorageFile, is reported through notifyFailure and stops the chain.
     */
    public static final void copySdcardFiles(XApkInfo xapkInfo, final JoinPoint joinPoint){
        try {

            if(xapkInfo.obbFiles != null && !xapkInfo.obbFiles.isEmpty()) {
                for (InstallFile fileEntry : xapkInfo.obbFiles) {
                    final File targetFile = resolveStorageFile(fileEntry.installPath);
                    // The result of mkdirs is ignored. If the parent directory is missing,
                    // FileOutputStream throws FileNotFoundException, which is an IOException and
                    // is reported as -2.
                    targetFile.getParentFile().mkdirs();
                    final FileOutputStream outputStream = new FileOutputStream(targetFile);
                    final InputStream inputStream = xapkInfo.zipFile.getInputStream(fileEntry.fileHeader);
                    copyStream(xapkInfo, inputStream, outputStream);
                }
            }
            checkObbOrDataExists(xapkInfo);
        }catch (Exception e){
            notifyFailure(xapkInfo, e);
            e.printStackTrace();
        }
    }

    /**
     * With no android/obb entries, the chain skips straight to the data check. Otherwise q
     * requests OBB-directory access, and its advice runs runObbPermissionCopy.
     */
    public static void checkObbOrDataExists(XApkInfo xapkInfo) throws Exception {
        Logger2.infoChunked(TAG, "checkObbOrDataExists", xapkInfo.packageName, xapkInfo.installFiles);
        if(xapkInfo.installFiles == null || xapkInfo.installFiles.isEmpty()){
            checkDataExists(xapkInfo);
        }else {
            q(new AndroidDataPermissionBean(xapkInfo.packageName), xapkInfo);
        }
    }

    /**
     * Does nothing when either the info or its callback is null. For example,
     * FileNotFoundException gives -2, while a null exception (as passed by checkAndCopyApk), a
     * JSON error or a runtime error gives -1.
     */
    private static void notifyFailure(XApkInfo xapkInfo, Exception ex){
        if (xapkInfo != null && xapkInfo.xapkMeta != null) {
            if (ex instanceof IOException) {
                xapkInfo.xapkMeta.onInstallFailed(-2);
            } else {
                xapkInfo.xapkMeta.onInstallFailed(-1);
            }
        }
    }

    public static void loadXapkAsync(final String packageName, final File file, final String iconUrl, final String label, final InstallCallback callback){
        // The work runs on a cached executor thread, so every callback in the chain is called off
        // the caller's thread.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                try {
                    final XApkInfo xapkInfo = parseXapkFile(file);

                    if(TextUtils.isEmpty(xapkInfo.packageName)){
                        // The caller's package name is used only when the manifest gave none. It
                        // is needed later for the permission beans and the ApkInfo.
                        xapkInfo.packageName = packageName;
                    }
                    // onDataPrepared runs before xapkMeta is set and before the icon and label
                    // overrides are applied, so it sees the parsed values.
                    callback.onDataPrepared(xapkInfo);
                    xapkInfo.xapkMeta = callback;
                    xapkInfo.installed = DownloadManager.isCapkFile(file.getName());
                    xapkInfo.localFile = file;
                    if(!TextUtils.isEmpty(iconUrl)){
                        xapkInfo.iconUrl = iconUrl;
                    }
                    if(!TextUtils.isEmpty(label)){
                        xapkInfo.label = label;
                    }
                    startSDCardCopy(xapkInfo);
                }catch (Exception e){
                    // Any failure here, including a null result from parseXapkFile, is reported as
                    // -2 whatever the exception type.
                    e.printStackTrace();
                    if(callback != null){
                        callback.onInstallFailed(-2);
                    }
                }

            }
        });
    }

    /**
     * Strips a leading assets/ prefix and then a leading sdcard/ prefix, each with or without a
     * leading slash, and capitalises a leading android. Matching is done on the lower-cased name,
     * but the same number of characters is cut from the original, so the original case is kept.
     * For example, lowerPath "assets/sdcard/android/obb/x.obb" with sourcePath
     * "Assets/SDCard/Android/obb/X.obb" returns "Android/obb/X.obb".
     */
    private static String normalizePath(String lowerPath, String sourcePath){
        if(lowerPath.startsWith("assets/")){
            lowerPath = lowerPath.substring("assets/".length());
            sourcePath = sourcePath.substring("assets/".length());
        }else if(lowerPath.startsWith("/assets/")){
            lowerPath = lowerPath.substring("/assets/".length());
            sourcePath = sourcePath.substring("/assets/".length());
        }

        if(lowerPath.startsWith("sdcard/")){
            lowerPath = lowerPath.substring("sdcard/".length());
            sourcePath = sourcePath.substring("sdcard/".length());
        }else if(lowerPath.startsWith("/sdcard/")){
            lowerPath = lowerPath.substring("/sdcard/".length());
            sourcePath = sourcePath.substring("/sdcard/".length());
        }

        if(lowerPath.startsWith("android")){
            lowerPath = "Android" + lowerPath.substring("android".length());
            sourcePath = "Android" + sourcePath.substring("android".length());
        }else if(lowerPath.startsWith("/android/")){
            lowerPath = "Android" + lowerPath.substring("/android".length());
            sourcePath = "Android" + sourcePath.substring("/android".length());
        }
        return sourcePath;
    }

    /**
     * Builds an XApkInfo from manifest.json, or starts from an empty one if there is no manifest,
     * then puts every non-directory entry into at most one list. Any exception is printed, and
     * whatever xapkInfo holds at that point is returned. That is null if opening the zip or
     * parsing the manifest failed.
     */
    public static XApkInfo parseXapkFile(File xapkFile){
        XApkInfo xapkInfo = null;
        try {
            final ZipFile zipFile = new ZipFile(xapkFile);
            final FileHeader manifestHeader = zipFile.getFileHeader("manifest.json");
            if(manifestHeader != null){
                final ZipInputStream zipInputStream = zipFile.getInputStream(manifestHeader);
                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                FileUtils.copyStream(zipInputStream, baos, true);
                // The manifest bytes are decoded with the platform default charset.
                final String jsonData = new String(baos.toByteArray());
                xapkInfo = JsonParser.getInstance().fromJson(jsonData, XApkInfo.class);
            }else{
                xapkInfo = new XApkInfo();
            }

            final List<FileHeader> fileHeaders = zipFile.getFileHeaders();
            // Reset to 0 so that it can sum the uncompressed sizes of every entry the install will
            // write. splitApks from the manifest is emptied.
            xapkInfo.lastUpdateTime = 0L;
            xapkInfo.splitApks.clear();

            int abiType = 0;
            for (FileHeader fileHeader : fileHeaders){
                final String fileName = fileHeader.getFileName();
                if(fileHeader.isDirectory())continue;
                final long fileSize = fileHeader.getUncompressedSize();
                Logger2.infoChunked(TAG, "fileHeader", fileSize, fileHeader.getCompressedSize());
                final String lowerName = fileName.toLowerCase();
                // ABI flags build up across all entries. For example, entries under lib/arm64-v8a/
                // and lib/armeabi-v7a/ give 1 | 2 = 3.
                abiType |= AbiFileUtil.getAbiType(lowerName);
                // The tests run in this order, so the first match wins. APKs and assets/infoplay
                // entries go to fileHeaders, except names ending in idsig. android/obb/ entries go
                // to installFiles, android/data/ entries to extraFiles, other sdcard/ paths to
                // obbFiles, and an icon.png entry (tested on the original case) becomes
                // fileHeader. For example, "sdcard/android/obb/p/main.obb" goes to installFiles,
                // not obbFiles.
                if(lowerName.endsWith(".apk") || (lowerName.contains("assets/infoplay") && !lowerName.endsWith("idsig"))){
                    xapkInfo.fileHeaders.add(fileHeader);
                    // lastUpdate sums only the APK-side sizes. checkAndCopyApk later passes it on
                    // as the APK total.
                    xapkInfo.lastUpdate += fileSize;
                    xapkInfo.lastUpdateTime += fileSize;
                }else if(lowerName.contains("android/obb/")){
                    String sourcePath = normalizePath(lowerName, fileName);
                    // OBB entries use the normalized path for all three constructor arguments,
                    // while data and sdcard entries get an empty second argument. downloadStart
                    // sums only the OBB sizes.
                    xapkInfo.installFiles.add(new InstallFile(sourcePath, sourcePath, sourcePath).setFileHeader(fileHeader));
                    xapkInfo.downloadStart += fileSize;
                    xapkInfo.lastUpdateTime += fileSize;
                }else if(lowerName.contains("android/data/")){
                    String sourcePath = normalizePath(lowerName, fileName);
                    xapkInfo.extraFiles.add(new InstallFile(sourcePath, "", sourcePath).setFileHeader(fileHeader));
                    xapkInfo.lastUpdateTime += fileSize;
                }else if(lowerName.contains("sdcard/")){
                    String sourcePath = normalizePath(lowerName, fileName);
                    xapkInfo.obbFiles.add(new InstallFile(sourcePath, "", sourcePath).setFileHeader(fileHeader));
                    xapkInfo.lastUpdateTime += fileSize;
                }else if(fileName.startsWith("icon.png")){
                    xapkInfo.fileHeader = fileHeader;
                }
            }

            // selected is set only when arm64 entries were found and no armeabi ones. A mix,
            // giving 3, or no native code, giving 0, leaves it unchanged.
            if(AbiFileUtil.ARM64_ABI == abiType){
                xapkInfo.selected = true;
            }
            // The total falls back first to the summed entry sizes, then to totalSize, then to
            // Integer.MAX_VALUE, so it never stays 0.
            if(xapkInfo.lastUpdateTime == 0){
                xapkInfo.lastUpdateTime = xapkInfo.totalSize;
            }
            if(xapkInfo.lastUpdateTime == 0){
                xapkInfo.lastUpdateTime = Integer.MAX_VALUE;
            }
            // Later steps read every entry through this ZipFile, so it is stored only once all
            // headers are collected.
            xapkInfo.zipFile = zipFile;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return xapkInfo;
    }

    /**
     * This is where the copy chain starts. It goes through s so that the storage-permission advice
     * wraps copySdcardFiles.
     */
    public static void startSDCardCopy(XApkInfo xapkInfo) throws Exception {
        s(xapkInfo);
    }

    // 通过存储权限切面执行 copySdcardFiles
    @Permission(failRun = true, needStorageOK = true, isRunMainThread = false)
    private static void s(XApkInfo xapkInfo) throws Exception {
        try {
            // The join point gets null this and target, since the method is static, and xapkInfo
            // as its only argument. The args array must match SdcardCopyTask's state indices.
            JoinPoint joinPoint = Factory.makeJP(sdcardCopyJoinPoint, null, null, xapkInfo);
            AspectPermission aspect = AspectPermission.aspectOf();
            Object[] args = {xapkInfo, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SdcardCopyTask(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = sdcardCopyAnnotation;
            if (annotation == null) {
                // The lookup is by name and parameter types. Renaming s or changing its parameters
                // makes getDeclaredMethod throw NoSuchMethodException, which rethrow passes on.
                annotation = XApkDownloader.class.getDeclaredMethod("s", XApkInfo.class).getAnnotation(Permission.class);
                sdcardCopyAnnotation = annotation;
            }
            // aroundPermission receives the annotation values above and decides whether the
            // SdcardCopyTask closure is run.
            aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // rethrow lets checked exceptions and Errors from the advice leave unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * ObbCheckTask calls this once the OBB step has finished.
     */
    public static void checkDataFiles(XApkInfo xapkInfo) throws Exception {
        checkDataExists(xapkInfo);
    }

    // 通过 obb 目录权限切面执行 runObbPermissionCopy
    @AndroidDataPermission( failRun = true, isData = false, isRunMainThread = false )
    private static void q(AndroidDataPermissionBean androidDataPermissionBean, XApkInfo xapkInfo) throws Exception {
        try {
            // Same pattern as s, but with AspectManager's data-permission advice and
            // ObbPermissionTask. The args order must match that task's state indices.
            JoinPoint joinPoint = Factory.makeJP(obbPermissionJoinPoint, null, null, androidDataPermissionBean, xapkInfo);
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {androidDataPermissionBean, xapkInfo, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ObbPermissionTask(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = obbPermissionAnnotation;
            if (annotation == null) {
                // The reflective lookup depends on q's exact name and parameter types.
                annotation = XApkDownloader.class.getDeclaredMethod("q", AndroidDataPermissionBean.class, XApkInfo.class)
                        .getAnnotation(AndroidDataPermission.class);
                obbPermissionAnnotation = annotation;
            }
            aspect.aroundAndroidDataPermission(proceedingJoinPoint, (AndroidDataPermission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 通过 data 目录权限切面执行 runDataPermissionCopy
    @AndroidDataPermission( failRun = true, isData = true, isRunMainThread = false )
    private static void o(AndroidDataPermissionBean androidDataPermissionBean, XApkInfo xapkInfo) throws Exception {
        try {
            // Same pattern as q, with DataPermissionTask as the closure and an annotation whose
            // isData is true.
            JoinPoint joinPoint = Factory.makeJP(dataPermissionJoinPoint, null, null, androidDataPermissionBean, xapkInfo);
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {androidDataPermissionBean, xapkInfo, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DataPermissionTask(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = dataPermissionAnnotation;
            if (annotation == null) {
                // The reflective lookup depends on o's exact name and parameter types.
                annotation = XApkDownloader.class.getDeclaredMethod("o", AndroidDataPermissionBean.class, XApkInfo.class)
                        .getAnnotation(AndroidDataPermission.class);
                dataPermissionAnnotation = annotation;
            }
            aspect.aroundAndroidDataPermission(proceedingJoinPoint, (AndroidDataPermission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * With no android/data entries, the APKs are installed directly. Otherwise o requests
     * data-directory access, and its advice runs runDataPermissionCopy.
     */
    private static void checkDataExists(XApkInfo xapkInfo) throws Exception {
        Logger2.infoChunked(TAG, "checkObbOrDataExists", xapkInfo.extraFiles);
        if(xapkInfo.extraFiles == null || xapkInfo.extraFiles.isEmpty()){
            checkAndCopyApk(xapkInfo);
        }else {
            o(new AndroidDataPermissionBean(xapkInfo.packageName), xapkInfo);
        }
    }

    /**
     * Copies the archive fields into a new ApkInfo and sends its callbacks back to xapkMeta, so
     * the APK step reports against the XAPK. With no APK entries it reports -1 through
     * notifyFailure(null).
     */
    private static void checkAndCopyApk(XApkInfo xapkInfo) throws Exception {
        Logger2.infoChunked(TAG, "checkAndCopyApk", xapkInfo.fileHeaders);
        if(xapkInfo.fileHeaders != null && !xapkInfo.fileHeaders.isEmpty()){
            final ApkInfo apkInfo = new ApkInfo();
            apkInfo.zipFile = xapkInfo.zipFile;
            apkInfo.lastUpdateTime = xapkInfo.lastUpdate;
            apkInfo.fileHeaders = xapkInfo.fileHeaders;
            apkInfo.installed = xapkInfo.installed;
            apkInfo.fileHeader = xapkInfo.fileHeader;
            apkInfo.iconUrl = xapkInfo.iconUrl;
            apkInfo.packageName = xapkInfo.packageName;
            apkInfo.versionName = xapkInfo.versionName;
            apkInfo.versionCode = xapkInfo.versionCode;
            apkInfo.label = xapkInfo.label;
            apkInfo.localFile = xapkInfo.localFile;
            // Each override uses xapkInfo.xapkMeta, so the callback must already be set when this
            // step runs. loadXapkAsync sets it before starting the chain.
            apkInfo.apkMeta = new UnpackCallbackAdapter(){

                @Override
                public void onUnpackBegin(ApkInfo apkInfo){

                    Logger2.infoChunked(getTag(), "onParseSuc", apkInfo);
                    // The start of unpacking is forwarded as onUnpackFinished for the XAPK,
                    // marking the end of the OBB/data phase.
                    xapkInfo.xapkMeta.onUnpackFinished(xapkInfo);
                }

                @Override
                public void onInstallFailed(int failCode){

                    Logger2.infoChunked(getTag(), "onParseFail", failCode);
                    xapkInfo.xapkMeta.onInstallFailed(failCode);
                }

                @Override
                public void onUnpackUpdate(ApkInfo info){

                    xapkInfo.downloadedSize += apkInfo.size;
                    xapkInfo.downloadedBytes = apkInfo.downloadedSize;
                    xapkInfo.xapkMeta.onApkProgress(xapkInfo);
                }

                @Override
                public boolean isHostGone(){

                    return xapkInfo.xapkMeta.isHostGone();
                }

                @Override
                public void onFileSaved(File file){
                    xapkInfo.xapkMeta.onFileSaved(file);
                }
            };
            SplitsInstaller.f(apkInfo);
        }else{
            notifyFailure(xapkInfo, null);
        }
    }

    /**
     * Copies through a 1 MiB buffer and checks isHostGone before each write. Each chunk adds its
     * length to both downloadedSize and lastCheckTime before onObbProgress is called. For example,
     * reads of 1048576 and 524288 bytes raise both counters by 1572864.
     */
    private static void copyStream(XApkInfo xapkInfo, InputStream inputStream, OutputStream outputStream) throws Exception {
        final byte[] buffer = new byte[1024*1024];
        int count;
        while ((count = inputStream.read(buffer)) != -1){
            if(xapkInfo.xapkMeta.isHostGone()){
                return;
            }
            outputStream.write(buffer, 0, count);
            xapkInfo.downloadedSize+= count;
            xapkInfo.lastCheckTime+= count;
            xapkInfo.xapkMeta.onObbProgress(xapkInfo);
        }
        outputStream.close();
        inputStream.close();
    }

    /**
     * Runs inside the data-permission advice through DataPermissionTask. When
     * ViewUtils.isAndroidR() is true, the copy goes through copyFileAndroidR's document-node
     * streams. Otherwise it goes through k and the storage-permission advice. DataCheckTask
     * installs the APKs after a successful copy, or runs at once when there are no data entries.
     */
    public static final void runDataPermissionCopy(final AndroidDataPermissionBean androidDataPermissionBean, final XApkInfo xapkInfo, final JoinPoint joinPoint) {
        Logger2.infoChunked(TAG, "gotoCheckDataPermissionAndCopy", xapkInfo);
        final Runnable nextRunnable = new DataCheckTask(xapkInfo);
        if(xapkInfo.extraFiles != null && !xapkInfo.extraFiles.isEmpty()){
            try {
                if(ViewUtils.isAndroidR()){
                    copyFileAndroidR(xapkInfo, false, nextRunnable);
                }else{
                    k(xapkInfo, false, nextRunnable);
                }
            }catch (Exception e){
                notifyFailure(xapkInfo, e);
                e.printStackTrace();
            }
        }else{
            nextRunnable.run();
        }
    }

    /**
     * The OBB counterpart of runDataPermissionCopy. It copies installFiles, which hold the
     * android/obb entries, and then runs ObbCheckTask, which goes on to the data check.
     */
    public static final void runObbPermissionCopy(final AndroidDataPermissionBean androidDataPermissionBean, final XApkInfo xapkInfo, final JoinPoint joinPoint){
        Logger2.infoChunked(TAG, "gotoCheckObbPermissionAndCopy", xapkInfo);
        final Runnable nextRunnable = new ObbCheckTask(xapkInfo);
        if(xapkInfo.installFiles != null && !xapkInfo.installFiles.isEmpty()){
            try {
                if(ViewUtils.isAndroidR()){
                    copyFileAndroidR(xapkInfo, true, nextRunnable);
                }else{
                    k(xapkInfo, true, nextRunnable);
                }
            }catch (Exception e){
                notifyFailure(xapkInfo, e);
                e.printStackTrace();
            }
        }else{
            nextRunnable.run();
        }
    }

    public static String getTag(){
        return TAG;
    }

    /**
     * Called by DataCheckTask to start the APK step.
     */
    public static void runApkCopy(XApkInfo xapkInfo) throws Exception {
        checkAndCopyApk(xapkInfo);
    }

    /**
     * The task classes use this to report failures with the same -2 or -1 mapping.
     */
    public static void reportError(XApkInfo xapkInfo, Exception ex){
        notifyFailure(xapkInfo, ex);
    }

    // 通过存储权限切面执行 copyFilesToStorage
    @Permission(failRun = true, needStorageOK = true, isRunMainThread = false)
    private static void k(XApkInfo xapkInfo, boolean isObb, Runnable nextRunnable) throws Exception {
        try {
            // Unlike s, q and o, the arguments go in an explicit Object array with isObb boxed.
            // CopyFileTask unboxes it with Conversions.booleanValue.
            JoinPoint joinPoint = Factory.makeJP(copyFileJoinPoint, null, null,
                    new Object[]{xapkInfo, Conversions.booleanObject(isObb), nextRunnable});
            AspectPermission aspect = AspectPermission.aspectOf();
            Object[] args = {xapkInfo, Conversions.booleanObject(isObb), nextRunnable, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CopyFileTask(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = copyFileAnnotation;
            if (annotation == null) {
                // The lookup uses boolean.class, so changing the parameter to Boolean would break
                // it.
                annotation = XApkDownloader.class.getDeclaredMethod("k", XApkInfo.class, boolean.class, Runnable.class)
                        .getAnnotation(Permission.class);
                copyFileAnnotation = annotation;
            }
            aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs inside the storage-permission advice through CopyFileTask. isObb picks installFiles
     * (android/obb entries) or extraFiles (android/data entries). nextRunnable runs only if every
     * entry was copied without an exception, and a null nextRunnable simply ends the chain.
     */
    public static final void copyFilesToStorage(XApkInfo xapkInfo, boolean isObb, Runnable nextRunnable, JoinPoint joinPoint){
        Logger2.infoChunked(TAG, "copyFile", xapkInfo);
        try {
            final List<InstallFile> localFiles = isObb ? xapkInfo.installFiles : xapkInfo.extraFiles;
            for (InstallFile installFile : localFiles){
                final File targetFile = resolveStorageFile(installFile.installPath);
                // If the parent cannot be created, FileOutputStream throws an IOException, which
                // is reported as -2.
                targetFile.getParentFile().mkdirs();
                final FileOutputStream outputStream = new FileOutputStream(targetFile);
                final InputStream inputStream = xapkInfo.zipFile.getInputStream(installFile.fileHeader);
                copyStream(xapkInfo, inputStream, outputStream);
            }
            if(nextRunnable != null){
                nextRunnable.run();
            }
        }catch (Exception e){
            notifyFailure(xapkInfo, e);
            e.printStackTrace();
        }
    }

    /**
     * Fills mapDocument through ExternalStorage.getDocumentFile for the package's obb or data
     * tree, then writes each entry through extractEntry, reusing one 8 KiB buffer. The first
     * failing entry is reported through notifyFailure and returns before nextRunnable, and entries
     * already written are left in place.
     */
    private static void copyFileAndroidR(XApkInfo xapkInfo, boolean isObb, Runnable nextRunnable) throws Exception {
        Logger2.infoChunked(TAG, "copyFileAndroidR", xapkInfo);
        final HashMap<String, DocumentNode> mapDocument = new HashMap<>();
        ExternalStorage.getDocumentFile(mapDocument, isObb, xapkInfo.packageName);
        final List<InstallFile> localFiles = isObb ? xapkInfo.installFiles : xapkInfo.extraFiles;
        final byte[] buffer = new byte[1024*8];
        for (InstallFile installFile : localFiles){
            InputStream inputStream = null;
            try {
                inputStream = xapkInfo.zipFile.getInputStream(installFile.fileHeader);
                extractEntry(mapDocument, buffer, true, inputStream, resolveStorageFile(installFile.installPath), new EmptyPlaybackListener(){

                    @Override
                    public void onUpdate(long current, long total, boolean complete){

                        // Each update adds current to both counters, the same counters copyStream
                        // advances on the other path.
                        xapkInfo.downloadedSize += current;
                        xapkInfo.lastCheckTime += current;
                        xapkInfo.xapkMeta.onObbProgress(xapkInfo);
                    }

                    @Override public boolean isCancelled(){

                        // Cancellation follows the host being gone, the same check that copyStream
                        // uses.
                        return xapkInfo.xapkMeta.isHostGone();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                FileUtils.closeQuietly(inputStream);
                notifyFailure(xapkInfo, e);
                return;
            }
        }
        if(nextRunnable != null){
            nextRunnable.run();
        }
    }

    public static void extractEntry(final HashMap<String, DocumentNode> mapDocument, byte[] buffer, final boolean isSDCard, InputStream zipInputStream, final File file, PlaybackCallback playbackCallback) throws Exception {
        // copyStreamToCallback gets its output stream from createStream, which opens the absolute
        // target path through the document-node map. Whether finalSize is non-zero is passed as
        // the last argument.
        FileUtils.copyStreamToCallback(zipInputStream, buffer, new EmptyStreamFactory(){

            @Override
            public OutputStream createStream(long finalSize) throws Exception {
                return ExternalStorage.openPathStreamFull(mapDocument, file.getAbsolutePath(), isSDCard, false, finalSize != 0);
            }
        });
        // The input stream is closed here only after a successful copy. When extractEntry throws,
        // copyFileAndroidR closes it instead.
        FileUtils.closeQuietly(zipInputStream);
    }

    // 解析外部存储下的目标文件，且必须位于外部存储目录内
    private static File resolveStorageFile(String relativePath) throws IOException {
        final File baseDir = Environment.getExternalStorageDirectory();
        // Canonical paths resolve ".." and symlinks before the prefix test. For example, "../x"
        // resolves outside and throws. An empty path resolves to the base directory itself and
        // also throws, because of the trailing separator. "Android/obb/p/a.obb" is accepted.
        final File target = new File(baseDir, relativePath);
        final String basePath = baseDir.getCanonicalPath();
        final String targetPath = target.getCanonicalPath();
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Invalid entry path: " + relativePath);
        }
        return target;
    }

    // 原样抛出异常，不包装受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is needed while the
        // original object is thrown. The return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
