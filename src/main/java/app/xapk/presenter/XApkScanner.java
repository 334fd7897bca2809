/*
 * Walks external storage on executor threads looking for .xapk, .apks and .apk files, turns each
 * readable one into an XApkFileBean and feeds them to the list view one at a time. scanPath
 * schedules one task per file or directory and counts them in pendingScans. Found beans go through
 * addBean into pendingBeans, which dispatchPending drains on the handler at 250 ms spacing. When
 * the last task ends, scheduleFinishCheck arms Finisher for 3 s later, and Finisher reports
 * completion once the counter and the queue are both empty. release sets closed, which stops
 * tasks, drains and checks at their next run.
 */
package app.xapk.presenter;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.R;
import com.dalbera.lib.splits.bean.XApkFileBean;

import app.bundle.BundleInfo;
import app.bundle.PackageInfo2;
import app.bundle.apk.ApkInfo;
import app.bundle.xapk.XApkInfo;
import app.splits.install.AbiFileUtil;
import app.splits.install.SplitsInstaller;
import app.splits.install.XApkDownloader;
import app.ui.page.ListPresenter;
import app.util.AppFileDirs;
import app.util.ExecutorManager;
import app.util.FileUtils;
import app.ui.helper.HandlerUtils;
import app.util.ToastUtils;
import app.xapk.view.XApkFileView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;

public class XApkScanner extends ListPresenter<XApkFileView, XApkFileBean> {

    private static final String TAG = "d";

    /**
     * Filled by worker threads and drained on the handler; every access goes through the
     * synchronized addBean, pollBean and isQueueEmpty.
     */
    private LinkedList<XApkFileBean> pendingBeans = new LinkedList<>();

    private long lastPostTime;
    private Finisher finishChecker = new Finisher();

    /**
     * Lets onRefresh start the walk only once per presenter.
     */
    private boolean scanStarted = false;
    /**
     * Volatile because release sets it while worker tasks and handler runnables read it.
     */
    private volatile boolean closed = false;
    private boolean paused = false;
    /**
     * Once set by Finisher, a later drain that empties the queue also calls onScanFinished.
     */
    private boolean scanFinished = false;

    /**
     * Counts scan tasks queued or running. The scan counts as done only after this drops to zero and
     * the queue has drained.
     */
    private AtomicInteger pendingScans = new AtomicInteger(0);

    /**
     * isSupport is false only when selected is set and the device is 32-bit. The name falls back
     * to the file name, and the version falls back to a localized unknown text. The type text is
     * chosen by the info class: ApkInfo, then BundleInfo, and any other class gets the xapk text.
     */
    private XApkFileBean createXApkBean(PackageInfo2 xApkBaseBean, File xApkFile) {
        XApkFileBean bean = new XApkFileBean();
        bean.xApkBaseBean = xApkBaseBean;
        bean.totalSize = FileUtils.formatSize(xApkFile.length());
        bean.apkFile = xApkFile;
        bean.isSupport = !xApkBaseBean.selected || !LibApplication.instance.is32BitDevice();
        if (TextUtils.isEmpty(xApkBaseBean.label)) {
            bean.name = xApkFile.getName();
        } else {
            bean.name = xApkBaseBean.label;
        }
        if (TextUtils.isEmpty(xApkBaseBean.versionName)) {
            bean.appVerName = LibApplication.instance.getString(R.string.playmods_text_xpak_info_unknown);
        } else {
            bean.appVerName = xApkBaseBean.versionName;
        }
        bean.packageName = xApkBaseBean.packageName;
        bean.appVer = xApkBaseBean.versionCode;
        if (xApkBaseBean instanceof ApkInfo) {
            bean.apkType = LibApplication.instance.getString(R.string.playmods_text_xpak_info_apks);
        } else if (xApkBaseBean instanceof BundleInfo) {
            bean.apkType = LibApplication.instance.getString(R.string.playmods_text_xpak_info_apk);
        } else {
            bean.apkType = LibApplication.instance.getString(R.string.playmods_text_xpak_info_type_xapk);
        }
        return bean;
    }

    /**
     * Each run hands over at most one bean. The lastPostTime gate keeps deliveries at least 250 ms
     * apart, and a run that arrives sooner re-posts itself. The chain stops once the queue is
     * empty. It calls onScanFinished only if no scans remain and scanFinished is already set.
     */
    private void dispatchPending() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    return;
                }

                long now = System.currentTimeMillis();
                if (now - lastPostTime > 250) {
                    lastPostTime = now;
                    XApkFileBean bean = pollBean();
                    if (bean != null) {
                        view.onFileFound(bean);
                    }
                    if (isQueueEmpty()) {
                        if (pendingScans.get() == 0 && scanFinished) {
                            view.onScanFinished();
                        }
                    } else {
                        dispatchPending();
                    }
                } else {
                    dispatchPending();
                }
            }
        }, 250);
    }

    /**
     * Every add starts its own delayed drain chain, so several chains can run at once. Each chain
     * checks lastPostTime, so deliveries stay spaced.
     */
    public synchronized void addBean(XApkFileBean bean) {
        pendingBeans.add(bean);
        dispatchPending();
    }

    private synchronized XApkFileBean pollBean() {
        return pendingBeans.poll();
    }

    private synchronized boolean isQueueEmpty() {
        return pendingBeans.isEmpty();
    }

    public boolean isScanStarted() {
        return scanStarted;
    }

    /**
     * Removing the pending checker before posting means repeated calls within 3 s yield a single
     * check, 3 s after the last call.
     */
    public synchronized void scheduleFinishCheck() {
        HandlerUtils.removeCallback(handler, finishChecker);
        postDelayed(finishChecker, 3000);
    }

    /**
     * Marks the scan finished only when no scans remain and nothing is queued. If beans are still
     * queued, it restarts draining and checks again 3 s later. The toast is skipped while paused.
     */
    public class Finisher implements Runnable {

        private Finisher() {
        }

        @Override
        public void run() {
            if (closed) {
                return;
            }
            // While scans remain, nothing is rescheduled; the task that brings the counter to zero
            // arms the next check.
            if (pendingScans.get() == 0) {
                if (isQueueEmpty()) {
                    view.onScanFinished();
                    scanFinished = true;
                    if (!paused) {
                        ToastUtils.getInstance().showLongToast(LibApplication.instance.getResources().getString(R.string.playmods_text_xapk_search_finish));
                    }
                } else {
                    dispatchPending();
                    scheduleFinishCheck();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (scanStarted) {
            return;
        }
        scanStarted = true;
        // The root is also listed on the executor, because the walk starts with async set.
        File root = Environment.getExternalStorageDirectory();
        scanPath(root, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void release() {
        super.release();
        closed = true;
    }

    /**
     * Reads the named icon entry when a name is given and found, otherwise the fallback header.
     * The whole entry is loaded into memory and decoded. Any Throwable, including out-of-memory
     * errors, falls through to the built-in Android icon.
     */
    public static Drawable loadIconDrawable(ZipFile zipFile, String iconFileName, FileHeader fileHeader) {
        try {
            FileHeader iconFile = null;
            if(!TextUtils.isEmpty(iconFileName)){
                iconFile = zipFile.getFileHeader(iconFileName);
            }
            ZipInputStream inputStream = zipFile.getInputStream(iconFile != null ? iconFile : fileHeader);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            FileUtils.copyStream(inputStream, stream, true);
            byte[] bytes = stream.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return new BitmapDrawable(LibApplication.instance.getResources(), bitmap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return LibApplication.instance.getResources().getDrawable(R.drawable.icon_android);
    }

    private void scanPath(final File root, boolean async) {
        // The counter is raised in the caller before the task is scheduled. A parent's decrement
        // therefore comes after all its children's increments, and zero is reached only when the
        // whole tree is done.
        pendingScans.incrementAndGet();
        Runnable parseRun = new Runnable() {
            @Override
            public void run() {
                // After release a task returns before decrementing, so no further finish check is
                // scheduled.
                if (closed) {
                    return;
                }

                if (root.isDirectory()) {
                    File[] children = root.listFiles();
                    // listFiles gives null for unreadable directories; those contribute nothing.
                    if (children != null) {
                        for (File child : children) {
                            scanPath(child, true);
                        }
                    }
                } else {
                    String fileName = root.getName();
                    // Suffix checks are case sensitive, and the three suffixes can't overlap, so
                    // their order doesn't matter.
                    if (fileName.endsWith(".xapk")) {
                        XApkInfo xApkInfo = XApkDownloader.parseXapkFile(root);
                        // Archives that parse but have no entries are not listed.
                        if (xApkInfo != null && !xApkInfo.fileHeaders.isEmpty()) {
                            XApkFileBean bean = createXApkBean(xApkInfo, root);
                            bean.iconDrawable = loadIconDrawable(xApkInfo.zipFile, xApkInfo.icon, xApkInfo.fileHeader);
                            addBean(bean);
                        }
                    } else if (fileName.endsWith(".apks")) {
                        ApkInfo apkInfo = SplitsInstaller.readSplitsBean(root);
                        if (apkInfo != null && !apkInfo.fileHeaders.isEmpty()) {
                            XApkFileBean bean = createXApkBean(apkInfo, root);
                            // With no icon name, the icon comes from the bundle's fallback header.
                            bean.iconDrawable = loadIconDrawable(apkInfo.zipFile, null, apkInfo.fileHeader);
                            addBean(bean);
                        }
                    } else if (fileName.endsWith(".apk")) {
                        String filePath = root.getAbsolutePath();
                        // Files inside the app's own temp directories are skipped.
                        if (!AppFileDirs.getInstance().isTempOrChildPath(filePath)) {
                            PackageInfo pkgInfo = activity.getPackageManager().getPackageArchiveInfo(filePath, 0);
                            if (pkgInfo != null && pkgInfo.applicationInfo != null) {
                                try {
                                    // OR of AbiFileUtil.getAbiType over every entry name; selected
                                    // below is set only when the result is exactly 2.
                                    int cpuBit = 0;
                                    ZipFile apkZipFile = new ZipFile(filePath);
                                    List<FileHeader> fileHeaders = apkZipFile.getFileHeaders();
                                    for (FileHeader header : fileHeaders) {
                                        String name = header.getFileName();
                                        if (TextUtils.isEmpty(name)) {
                                            continue;
                                        }
                                        cpuBit |= AbiFileUtil.getAbiType(name);
                                    }

                                    BundleInfo xApkBaseBean = new BundleInfo();

                                    // getPackageArchiveInfo leaves these paths unset, and the
                                    // package manager needs them to load the label and icon from
                                    // the archive file.
                                    pkgInfo.applicationInfo.sourceDir = filePath;
                                    pkgInfo.applicationInfo.publicSourceDir = filePath;

                                    xApkBaseBean.selected = cpuBit == 2;
                                    xApkBaseBean.packageName = pkgInfo.packageName;
                                    xApkBaseBean.label = LibApplication.instance.getAppLabel(pkgInfo);
                                    xApkBaseBean.versionCode = pkgInfo.versionCode;
                                    xApkBaseBean.versionName = pkgInfo.versionName;

                                    XApkFileBean bean = createXApkBean(xApkBaseBean, root);
                                    bean.iconDrawable = LibApplication.instance.loadAppIcon(pkgInfo);
                                    addBean(bean);
                                } catch (Exception e) {
                                    // not a readable archive; skip it
                                }
                            }
                        }
                    }
                }

                // The decrement comes after the bean has been queued. The task that reaches zero
                // arms the finish check.
                if (pendingScans.decrementAndGet() == 0) {
                    scheduleFinishCheck();
                }
            }
        };

        // Every call in this class passes true. False would run the task on the caller's thread.
        if (async) {
            ExecutorManager.getInstance().executeScheduled(parseRun);
        } else {
            parseRun.run();
        }
    }

}
