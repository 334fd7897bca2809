/*
 * Reads a split-APK bundle (a zip of .apk entries with optional JSON metadata and an icon.png)
 * into an ApkInfo and hands it to ApkInstallerFragment for installation. parseAndInstallAsync runs
 * readSplitsBean on a background executor, fills in the caller's icon URL, label and callback, and
 * then calls f. f and g send doInstall and doInstallReal through
 * AspectPermission.aroundPermission, using InstallSplitsCall and InstallSplitsRealCall as
 * closures. The join-point static parts they use are built once in the static initializer, and the
 * annotations are cached in static fields. doInstall and doInstallReal report to apkInfo.apkMeta,
 * extract the icon when needed, and pass the entry names and local path to the installer fragment.
 */
package app.splits.install;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.AspectPermission;
import app.device.DeviceInfo2;
import app.dialog2.BaseAlertDialog;
import app.dialog2.NoticeDialog;
import app.callback4.ItemClickListener;
import app.bundle.apk.ApkInfo;
import app.xapk.callback.InstallStateListener;
import app.xapk.callback.UnpackCallback;
import app.splits.fragment.ApkInstallerFragment;
import app.util.ExecutorManager;
import app.util.FileUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class SplitsInstaller {

    private static final String TAG = SplitsInstaller.class.getSimpleName();

    private static final String MANIFEST_NAME = "manifest.json";

    private static final String META_V1_NAME = "meta.sai_v1.json";

    private static final String META_V2_NAME = "meta.sai_v2.json";

    public static final SplitsInstaller INSTANCE = new SplitsInstaller();

    /**
     * Cancel reports onStop and confirm reports onStart, each closing the dialog; onError is
     * called first when DeviceInfo2 does not report MIUI, and the dialog is still built.
     */
    public static void showMiuiInstallDialog(Context context, final InstallStateListener listener) {
        if (!DeviceInfo2.isMiui()) {
            listener.onError();
        }
        new NoticeDialog.Builder(context).setMessageRes(R.string.playmods_dlg_capk_split_install_miui_tip)
                .setConfirmRes(R.string.playmods_dlg_cancel).setCancelListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view,
                                    BaseAlertDialog dialog) {
                listener.onStop();
                dialog.dismiss();
            }
        }).setCancelRes(R.string.playmods_dlg_sure).setConfirmListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view,
                                    BaseAlertDialog dialog) {
                // 用户主动点击了同意
                listener.onStart();
                dialog.dismiss();
            }
        }).build();
    }

    /**
     * Copies in 8192-byte reads, adding each chunk's length to downloadedSize and notifying
     * onUnpackUpdate per chunk, so a 20000-byte stream read in full chunks gives updates at 8192,
     * 16384 and 20000; the streams are left open.
     */
    private static void copyWithProgress(ApkInfo info, InputStream is, OutputStream os)
            throws Exception {
        byte[] buf = new byte[8192];
        int len;
        while ((len = is.read(buf, 0, buf.length)) != -1) {
            // Checked before writing, so once the host is gone the chunk just read is dropped and
            // copying stops.
            if (info.apkMeta.isHostGone()) {
                break;
            }
            os.write(buf, 0, len);
            info.downloadedSize += len;
            info.size = len;
            info.apkMeta.onUnpackUpdate(info);
        }
    }

    /**
     * If an exception is thrown before a bean exists, null is returned; a later exception returns
     * the partly filled bean without zipFile set.
     */
    public static ApkInfo readSplitsBean(File apk) {
        ApkInfo bean = null;
        try {
            ZipFile zip = new ZipFile(apk);
            // The v2 metadata is tried first, then the v1 metadata, then the manifest.
            bean = AbiFileUtil.parseJsonEntry(zip, META_V2_NAME, ApkInfo.class);
            if (bean == null) {
                bean = AbiFileUtil.parseJsonEntry(zip, META_V1_NAME, ApkInfo.class);
            }
            if (bean == null) {
                bean = AbiFileUtil.parseJsonEntry(zip, MANIFEST_NAME, ApkInfo.class);
            }
            if (bean == null) {
                bean = new ApkInfo();
            }
            bean.localFile = apk;
            List<FileHeader> entries = zip.getFileHeaders();
            // Any headers already in the bean are dropped, so the list holds only this zip's .apk
            // entries.
            bean.fileHeaders.clear();
            int flag = 0;
            for (FileHeader child : entries) {
                String fileName = child.getFileName();
                // ABI types of all entries are ORed together; entries typed 2 and 0 give 2 and
                // mark the bean selected, while 2 and 1 give 3 and leave it unselected.
                flag = flag | AbiFileUtil.getAbiType(fileName);
                if (fileName.endsWith(".apk")) {
                    bean.fileHeaders.add(child);
                    // lastUpdateTime is used here as the running total of uncompressed .apk entry
                    // sizes.
                    bean.lastUpdateTime += child.getUncompressedSize();
                } else if (fileName.equals("icon.png")) {
                    bean.fileHeader = child;
                }
            }
            if (2 == flag) {
                bean.selected = true;
            }
            // 如果没有获取到大小， 就补充一个最大值
            if (bean.lastUpdateTime == 0) {
                bean.lastUpdateTime = Integer.MAX_VALUE;
            }
            // Set last and left open, because doInstall later reads icon.png through it.
            bean.zipFile = zip;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * A null bean from readSplitsBean makes the apkMeta assignment throw, which lands in the catch
     * and is reported as -2.
     */
    public static void parseAndInstallAsync(final File file, final String iconUrl, final String name, final UnpackCallback callback) {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                try {
                    ApkInfo apkInfo = SplitsInstaller.readSplitsBean(file);
                    apkInfo.apkMeta = callback;
                    if (!TextUtils.isEmpty(iconUrl)) {
                        apkInfo.iconUrl = iconUrl;
                    }
                    if (!TextUtils.isEmpty(name)) {
                        apkInfo.label = name;
                    }
                    SplitsInstaller.f(apkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onInstallFailed(-2);
                    }
                }
            }
        });
    }

    // Runs doInstall through the permission aspect.
    @Permission(failRun = true, isRunMainThread = false, needStorageOK = true)
    public static void f(ApkInfo apk) {
        try {
            // No this or target is passed because f is static, and apk is the single argument
            // recorded on the join point.
            JoinPoint joinPoint = Factory.makeJP(startInstallJoinPoint, null, null, apk);
            AspectPermission aspect = AspectPermission.aspectOf();
            Object[] state = {apk, joinPoint};
            // When the aspect proceeds, the closure's run reads apk and joinPoint back from state
            // and calls doInstall.
            ProceedingJoinPoint proceedingJoinPoint = new InstallSplitsCall(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = startInstallAnnotation;
            // The Permission annotation is looked up reflectively once and then reused from the
            // static field.
            if (annotation == null) {
                annotation = SplitsInstaller.class.getDeclaredMethod("f", ApkInfo.class).getAnnotation(Permission.class);
                startInstallAnnotation = annotation;
            }
            // Whether and on which thread doInstall runs is decided inside aroundPermission.
            aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Checked throwables from reflection or the aspect escape unchanged even though f
            // declares none.
            throw sneakyThrow(throwable);
        }
    }


    // Runs doInstallReal through the permission aspect.
    @Permission(failRun = true, isRunMainThread = false, needStorageOK = true)
    public static void g(ApkInfo apk) {
        try {
            // Same steps as f, but with the startInstallReal static part and
            // InstallSplitsRealCall, so proceeding reaches doInstallReal.
            JoinPoint joinPoint = Factory.makeJP(startInstallRealJoinPoint, null, null, apk);
            AspectPermission aspect = AspectPermission.aspectOf();
            Object[] state = {apk, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new InstallSplitsRealCall(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = startInstallRealAnnotation;
            if (annotation == null) {
                annotation = SplitsInstaller.class.getDeclaredMethod("g", ApkInfo.class).getAnnotation(Permission.class);
                startInstallRealAnnotation = annotation;
            }
            aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        // Must run before any call to f or g, since both pass these static parts to makeJP; the
        // fields at the bottom stay without initializers so they do not overwrite what this sets.
        initJoinPoints();
    }

    /**
     * The signature strings and source positions only label the static parts handed to the aspect;
     * nothing in this class reads them back.
     */
    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory(
                "SplitsPackageInstaller.java", SplitsInstaller.class);
        startInstallJoinPoint = joinPointFactory
                .makeSJP("method-execution",
                        joinPointFactory.makeMethodSig("9", "startInstall",
                                "com.dalbera.lib.splits.util.SplitsPackageInstaller",
                                "com.dalbera.lib.splits.bean.splits.SplitsBean",
                                "splitsBean", "", "void"),
                        118);
        startInstallRealJoinPoint = joinPointFactory
                .makeSJP("method-execution",
                        joinPointFactory.makeMethodSig("9", "startInstallReal",
                                "com.dalbera.lib.splits.util.SplitsPackageInstaller",
                                "com.dalbera.lib.splits.bean.splits.SplitsBean",
                                "splitsBean", "", "void"),
                        164);
    }

    /**
     * Same steps as doInstall below, reached through g.
     */
    public static final void doInstallReal(ApkInfo bean,
                                           JoinPoint joinPoint) {
        try {

            // onUnpackEnd is sent before installing and onUnpackBegin after startInstaller
            // returns; bean.apkMeta must be set, because both the normal path and the failure
            // reporting call it.
            bean.apkMeta.onUnpackEnd(bean);

            String iconUri = "";
            // A caller-supplied iconUrl wins; otherwise the zip's icon.png, if any, is copied out.
            if (!TextUtils.isEmpty(bean.iconUrl)) {
                iconUri = bean.iconUrl;
            } else if (bean.fileHeader != null) {
                try {
                    ZipInputStream is = bean.zipFile.getInputStream(bean.fileHeader);
                    File iconFile = new File(LibApplication.instance.getExternalCacheDir(), "images");
                    if (!iconFile.exists()) {
                        iconFile.mkdirs();
                    }
                    // Package com.a, versionName 1.0 and versionCode 5 give "com.a_1.0_5.png";
                    // null fields are formatted as "null".
                    iconFile = iconFileIn(iconFile, String.format("%s_%s_%s.png", bean.packageName, bean.versionName, bean.versionCode));
                    OutputStream os = new FileOutputStream(iconFile);
                    FileUtils.copyStream(is, os, true);
                    iconUri = iconFile.getAbsolutePath();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            List<String> fileNames = new ArrayList<>();
            if (bean.fileHeaders != null && !bean.fileHeaders.isEmpty()) {
                for (FileHeader fileHeader : bean.fileHeaders) {
                    fileNames.add(fileHeader.getFileName());
                }
            }
            // The entry names are passed as null when the bundle had no .apk entries.
            ApkInstallerFragment.startInstaller(LibApplication.instance,
                    bean.packageName,
                    bean.label,
                    iconUri,
                    fileNames.isEmpty() ? null : fileNames.toArray(new String[0]),
                    bean.localFile.getAbsolutePath(),
                    bean.installed);

            bean.apkMeta.onUnpackBegin(bean);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // I/O failures are reported as -2 and anything else as -1.
            if (throwable instanceof IOException) {
                bean.apkMeta.onInstallFailed(-2);
            } else {
                bean.apkMeta.onInstallFailed(-1);
            }
        }
    }

    public static final void doInstall(ApkInfo bean,
                                       JoinPoint joinPoint) {

        try {

            // onUnpackEnd is sent before installing and onUnpackBegin after startInstaller
            // returns; bean.apkMeta must be set, because both the normal path and the failure
            // reporting call it.
            bean.apkMeta.onUnpackEnd(bean);

            String iconUri = "";
            // A caller-supplied iconUrl wins; otherwise the zip's icon.png, if any, is copied to
            // external cache images, creating that folder if needed.
            if (!TextUtils.isEmpty(bean.iconUrl)) {
                iconUri = bean.iconUrl;
            } else if (bean.fileHeader != null) {
                try {
                    ZipInputStream is = bean.zipFile.getInputStream(bean.fileHeader);
                    File iconFile = new File(LibApplication.instance.getExternalCacheDir(), "images");
                    if (!iconFile.exists()) {
                        iconFile.mkdirs();
                    }
                    iconFile = iconFileIn(iconFile, String.format("%s_%s_%s.png", bean.packageName, bean.versionName, bean.versionCode));
                    OutputStream os = new FileOutputStream(iconFile);
                    FileUtils.copyStream(is, os, true);
                    iconUri = iconFile.getAbsolutePath();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            List<String> fileNames = new ArrayList<>();
            if (bean.fileHeaders != null && !bean.fileHeaders.isEmpty()) {
                for (FileHeader fileHeader : bean.fileHeaders) {
                    fileNames.add(fileHeader.getFileName());
                }
            }
            ApkInstallerFragment.startInstaller(LibApplication.instance,
                    bean.packageName,
                    bean.label,
                    iconUri,
                    fileNames.isEmpty() ? null : fileNames.toArray(new String[0]),
                    bean.localFile.getAbsolutePath(),
                    bean.installed);

            bean.apkMeta.onUnpackBegin(bean);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // I/O failures are reported as -2 and anything else as -1, the same codes the async
            // entry point uses.
            if (throwable instanceof IOException) {
                bean.apkMeta.onInstallFailed(-2);
            } else {
                bean.apkMeta.onInstallFailed(-1);
            }
        }

    }

    /**
     * Rejects names whose canonical path leaves dir; with dir /cache/images, "../x.png" resolves
     * to /cache/x.png and throws, and the appended separator also rejects /cache/images2/a.png.
     */
    private static File iconFileIn(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Icon file name outside of directory: " + name);
        }
        return file;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast does nothing at
        // run time, so the original throwable propagates; the return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    /**
     * Static parts are set by initJoinPoints, and the annotations are cached on the first call to
     * f or g.
     */
    private static JoinPoint.StaticPart startInstallJoinPoint;
    private static Annotation startInstallAnnotation;
    private static JoinPoint.StaticPart startInstallRealJoinPoint;
    private static Annotation startInstallRealAnnotation;
}
