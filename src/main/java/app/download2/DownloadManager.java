/*
 * Runs the download-and-install flow for a package and fans its events out to registered
 * listeners. enqueueInstall rejects a package already in pendingPackages and otherwise starts
 * downloadAndInstall. That method hands the file to XApkDownloader.loadXapkAsync, whose callback
 * maps unpack progress, completion and failure onto onProgress, onEnd and onDownloadFinished.
 * Every listener event is reposted to the main thread before listeners are visited. A package
 * leaves pendingPackages when its unpack finishes or its failure path runs.
 */
package app.download2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.bundle.apk.ApkInfo;
import app.bundle.xapk.XApkInfo;
import app.listener.registry.ListenerRegistry;
import app.splits.install.ApkFileInstaller;
import app.splits.install.SplitsInstaller;
import app.splits.install.XApkDownloader;
import compat.lib.core.mirror.framework.os.SystemPropertyHelper;
import app.util.ExecutorManager;
import app.util.ToastUtils;
import app.xapk.callback.InstallCallbackAdapter;
import app.xapk.callback.UnpackCallbackAdapter;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Being both the registry and a DownloadListener lets the flow call its own onStart, onEnd,
 * onError and onProgress, each of which relays to every registered listener.
 */
public class DownloadManager extends ListenerRegistry<DownloadListener> implements DownloadListener {

    private static final String TAG = "a";

    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully built object
     * to other threads.
     */
    private static volatile DownloadManager instance;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized list touched from worker threads and callbacks.
     */
    public List<String> pendingPackages = Collections.synchronizedList(new ArrayList<String>());

    /**
     * These exception objects are shared and reused for every failure report; the failure path
     * picks one by result code.
     */
    public IOException ioException = new IOException("");
    public Exception genericException = new Exception("");

    @Override
    public void onStart(String packageName) {
        // Listeners are visited only on the main thread, so onStart may be called from any worker
        // thread.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<DownloadListener>() {
                    @Override
                    public void visit(DownloadListener listener) {
                        listener.onStart(packageName);
                    }
                });
            }
        });
    }

    @Override
    public void onEnd(String packageName) {
        Log.i(TAG, "onEnd: " + packageName);
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<DownloadListener>() {
                    @Override
                    public void visit(DownloadListener listener) {
                        listener.onEnd(packageName);
                    }
                });
            }
        });
    }

    @Override
    public void onProgress(String packageName, long downloaded, long total) {

        // Each call is reposted without throttling; the 500 ms limit is applied in the unpack
        // callbacks below.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<DownloadListener>() {
                    @Override
                    public void visit(DownloadListener listener) {
                        listener.onProgress(packageName, downloaded, total);
                    }
                });
            }
        });
    }

    /**
     * Reports the failure, then hands the file to the apk installer.
     */
    public void onDownloadFinished(final String packageName,final String filePath,final int resultCode, final DownloadFileBean downloadFile) {

        // Reached from onInstallFailed. A code of -2 selects ioException and any other code
        // genericException; for example, -2 gives ioException and 5 gives genericException. The
        // path is passed as an empty string.
        onError(
                packageName, "",
                -2 == resultCode ? ioException : genericException);

        // Removing the package here lets it be enqueued again after a failure.
        pendingPackages.remove(packageName);

        // Builds an ApkInfo from the download record and the downloaded file, then passes it to
        // SplitsInstaller.f.
        ApkInfo apkInfo = new ApkInfo();
        apkInfo.iconUrl = downloadFile.iconUrl;
        apkInfo.label = downloadFile.apkName;
        // The package name comes from the bean's real package name, not from the packageName
        // argument.
        apkInfo.packageName = downloadFile.getRealPackageName();
        apkInfo.localFile = new File(filePath);
        apkInfo.apkMeta = new UnpackCallbackAdapter();

        SplitsInstaller.f(apkInfo);
    }

    @Override
    public void onError(String packageName, String path, Exception e) {

        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<DownloadListener>() {
                    @Override
                    public void visit(DownloadListener listener) {
                        listener.onError(packageName, path, e);
                    }
                });
            }
        });
    }

    /**
     * The duplicate check runs on a cached worker and holds the list lock while checking and
     * adding. A package already pending only shows a toast.
     */
    public void enqueueInstall(final Context context, final DownloadTask task) {
        // downloadAndInstall runs while the lock is held, so any other enqueue waits until that
        // call returns.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                // Locking the list object makes contains-then-add atomic. A synchronizedList locks
                // on itself, so removes from the callbacks also wait for this block.
                synchronized (pendingPackages) {
                if (pendingPackages.contains(task.packageName)) {
                    ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_game_is_being_installing);
                } else {
                    pendingPackages.add(task.packageName);
                    DownloadManager.this.downloadAndInstall(context, task);
                }
                }
            }
        });
    }

    /**
     * Emits onStart, then loads the xapk with a callback that reports under this package name. It
     * does not add to pendingPackages itself, so calling it directly bypasses the duplicate check.
     */
    public void downloadAndInstall(final Context context, final DownloadTask task) {

        final String packageName = task.packageName;
        final String filePath = task.filePath;
        final DownloadFileBean downloadFile = task.downloadFile;

        onStart(packageName);

        // The loader receives realPkgName, while packageName keys every event and the pending
        // list.
        XApkDownloader.loadXapkAsync(
                task.realPkgName,
                new File(filePath), downloadFile.iconUrl, downloadFile.apkName,
                new InstallCallbackAdapter() {
                    // A skipped unpack reports nothing, so neither onEnd nor removal from
                    // pendingPackages happens on this path.
                    @Override
                    public void onUnpackSkipped(XApkInfo meta) {
                    }

                    @Override
                    public void onDataPrepared(XApkInfo meta) {
                        ApkFileInstaller.computeCpuBit(meta.fileHeaders, task.reportInfo);
                    }

                    @Override
                    public void onApkProgress(XApkInfo meta) {

                        // report progress at most every 500 ms
                        if (System.currentTimeMillis() - meta.lastReportTime > 500) {
                            // lastReportTime starts at 0, so the first call always reports. After
                            // a report, calls 300 ms and 600 ms later send only the 600 ms one.
                            meta.lastReportTime = System.currentTimeMillis();
                            // downloadedSize is the bytes unpacked so far and lastUpdateTime the
                            // archive's byte total (see XApkDownloader.parseXapkFile).
                            onProgress(packageName, meta.downloadedSize, meta.lastUpdateTime);
                        }
                    }

                    @Override
                    public void onObbProgress(XApkInfo meta) {
                        // OBB progress is throttled against the same stamp as apk progress, so the
                        // two streams share one 500 ms window.
                        if (System.currentTimeMillis() - meta.lastReportTime > 500) {
                            meta.lastReportTime = System.currentTimeMillis();
                            onProgress(packageName, meta.downloadedSize, meta.lastUpdateTime);
                        }
                    }

                    @Override
                    public void onUnpackFinished(XApkInfo xApkInfo) {

                        // Completion notifies listeners first, then frees the package so it can be
                        // enqueued again.
                        onEnd(packageName);

                        pendingPackages.remove(packageName);
                    }

                    @Override
                    public void onFileSaved(File file) {
                        // Each saved file is handed to ApkFileInstaller together with the task's
                        // report record.
                        ApkFileInstaller.loadFromFile(file, task.reportInfo);
                    }

                    @Override
                    public void onInstallFailed(int code) {
                        // A failure takes the onDownloadFinished path, which reports the error,
                        // releases the package and builds an ApkInfo for the downloaded file.
                        onDownloadFinished(packageName, filePath,code, downloadFile);
                    }
                });
    }

    /**
     * Checks only the name suffix, case-sensitively: "a.capk" gives true and "a.CAPK" gives false.
     */
    public static boolean isCapkFile(String filePath) {
        return filePath.endsWith(".capk");
    }

    public static boolean isMiui() {

        // TextUtils.isEmpty treats both null and an empty value as absent, so either result means
        // false.
        String miuiName = SystemPropertyHelper.stringProperty.invokeStatic("ro.miui.ui.version.name");
        return !TextUtils.isEmpty(miuiName);
    }
}
