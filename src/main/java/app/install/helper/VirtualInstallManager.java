/*
 * Moves an app out of the virtual space onto the device. It copies the app's external data or obb
 * files from virtual storage to device storage, then hands its apk files to the system installer.
 * startInstall checks that the package is installed in the virtual space and runs installPackage
 * on a cached executor. installPackage refuses a package already in progress, copies Android/data
 * for whitelisted packages or obb files otherwise, then calls installFromApkDir. A single apk is
 * copied and opened through BrowserLauncher; split apks are copied one at a time through
 * installSplits and then passed to SessionInstaller.
 */
package app.install.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.config7.VirtualConfigCache;
import app.download.task.AppData;
import app.device.DeviceChecks;
import app.host.util.FileUtils;
import app.host.util.PathUtils;
import app.host.util.ThreadUtils;
import app.host.util.ToastUtils;
import app.listener.install.AppInstallListenerRegistry;
import app.listener.registry.ListenerRegistry;
import app.plugin.lifecycle.AppInstallListener;
import app.storage.saf.SafStorage;
import app.storage2.DocumentFile;
import app.storage2.TreeUriDocument;
import app.ui.helper.DialogManager;
import app.ui.itemcallbacks.ItemChangeListener;
import app.util.BrowserLauncher;
import app.util.ExecutorManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

// 将虚拟空间内的应用安装到本地
public class VirtualInstallManager extends ListenerRegistry<ItemChangeListener> implements AppInstallListener, ItemChangeListener {

    private static final String TAG = "m";

    public final static int FLAG_DEFAULT = 0;

    /**
     * Holds packages with an install currently running, and a second request for one of them is
     * refused with a toast. Entries are removed when installPackage finishes, whether it succeeded
     * or not.
     */
    private HashSet<String> pendingPackages = new HashSet<>();

    public void clearState() {
    }

    private VirtualInstallManager() {
        // Registers with the install listener registry once, when getInstance first builds the
        // singleton.
        AppInstallListenerRegistry.getInstance().add(this);
    }

    @Override
    public void installApp(String packageName) {

    }

    @Override
    public void uninstallApp(String packageName) {

    }

    /**
     * Runs onSuccess on the calling thread only when FileUtils.copyFile reports success. On
     * failure it dismisses dialogs and shows a failure toast on the main thread, and onSuccess is
     * not called, which also ends any remaining split chain.
     */
    private void copyApkOrFallback(Context context, String appName, File src, File dst, Runnable onSuccess) {
        if (FileUtils.copyFile(src, dst)) {
            onSuccess.run();
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.getInstance().dismissAll(context);
                    ToastUtils.getInstance().showLongToast(UIApp.getInstance().getResources().getString(R.string.toast_vs_install_to_local_fail, appName));
                }
            });
        }
    }

    /**
     * Collects the .apk files from the package's install apk dir and picks single or split install
     * by their count. For example, base.apk alone is copied and opened directly, while base.apk
     * plus two splits go to the split dir and then to SessionInstaller. Throws when no apk is
     * found, and installPackage turns that into a stop event.
     */
    private void installFromApkDir(Context context, String appName, String packageName, AppData appData) throws Exception {
        File apkPath = UIApp.getInstance().getInstallApkDir(packageName);

        File[] files = apkPath.listFiles();
        List<File> apkList = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.getName().endsWith(".apk")) {
                    apkList.add(file);
                }
            }
        }

        if (apkList.isEmpty()) {
            throw new Exception("apk file is not exists");
        }

        final String versionCode = String.valueOf(appData.versionCode);
        if (apkList.size() == 1) {
            final File apkCopy = PathUtils.getApkFile(packageName, versionCode);
            copyApkOrFallback(context, appName, apkList.get(0), apkCopy, new Runnable() {
                @Override
                public void run() {
                    // 开始显示系统安装器界面
                    InstallListenerHub.getInstance().onStart();
                    BrowserLauncher.installApk(context, apkCopy.getAbsolutePath());
                    DialogManager.getInstance().dismissAll(context);
                }
            });
        } else {
            final File splitDir = PathUtils.getSplitApkDir(context, packageName, versionCode);
            // installSplits removes entries from apkList as it copies them, so the list is
            // consumed by this call.
            installSplits(context, appName, apkList, splitDir, new Runnable() {
                    @Override
                    public void run() {
                        onInstallFinished(context, appName, splitDir);
                    }
                }
            );
        }
    }

    /**
     * Mirrors a local tree into a SAF document tree. It reuses an existing child document with the
     * same display name and otherwise creates a directory, or a file with a generic mime type.
     * Existing files are truncated before writing, and one buffer is shared by all streams.
     */
    private void copyDocumentTree(File localFile, DocumentFile documentFile, byte[]buffer) throws Exception {
        if (!localFile.exists()) {
            return;
        }

        if (localFile.isDirectory()) {
            File[] children = localFile.listFiles();
            if (children == null) {
                return;
            }

            if (children.length == 0) {
                return;
            }

            // Existing document children are keyed by the local path they match, so each local
            // child is found by its absolute path. For example, local dir /v/pkg with document
            // child files is keyed /v/pkg/files.
            Map<String, DocumentFile> childDocuments = new HashMap<>();
            DocumentFile[] docChildren = documentFile.listFiles();
            for (DocumentFile docChild : docChildren) {
                String name = SafStorage.getDisplayName(docChild.getUri());
                childDocuments.put(String.format("%s/%s", localFile.getAbsolutePath(), name), docChild);
            }

            DocumentFile childDocumentFile;
            for (File localChild : children) {
                childDocumentFile = childDocuments.get(localChild.getAbsolutePath());
                if (childDocumentFile == null) {
                    if (localChild.isDirectory()) {
                        childDocumentFile = documentFile.createDirectory(localChild.getName());
                    } else {
                        childDocumentFile = documentFile.createFile("*/*", localChild.getName());
                    }
                }
                // If a child document cannot be created, this directory's walk stops and later
                // siblings are not copied.
                if (childDocumentFile == null) {
                    return;
                }
                copyDocumentTree(localChild, childDocumentFile, buffer);
            }
        } else {

            FileInputStream fis = new FileInputStream(localFile);
            OutputStream fos = SafStorage.openTruncatedStream(documentFile);
            FileUtils.copyStreamWithBuffer(fis, fos, buffer);
            fis.close();
            fos.close();
        }
    }

    /**
     * Plain java.io counterpart used below the isR check: destination directories are created
     * before their children, and each file is overwritten in full.
     */
    private void copyFileTree(File src, File dst, byte[]buffer) throws Exception {
        if (!src.exists()) {
            return;
        }

        if (src.isDirectory()) {
            dst.mkdirs();
            File[] children = src.listFiles();
            for (File child : children) {
                File dstChild = new File(dst, child.getName());
                copyFileTree(child, dstChild, buffer);
            }
        } else {
            FileInputStream fis = new FileInputStream(src);
            FileOutputStream fos = new FileOutputStream(dst);
            FileUtils.copyStreamWithBuffer(fis, fos, buffer);
            fis.close();
            fos.close();
        }
    }

    /**
     * Picks the destination by device level: a built tree URI on isT, the shared data tree's
     * package folder on isR, and direct file paths below that. On isR the package folder is
     * created when it is absent or not writable; on isT an unwritable tree skips the copy without
     * error.
     */
    private void copyExternalData(String packageName, AppData appData) throws Exception {
        File virtualDataDir = new File(UIApp.getInstance().getVExternalStorageDirectory(packageName), String.format("Android/data/%s", packageName));
        // One 8192-byte buffer is reused for every file in the tree.
        byte[]buffer = new byte[8192];
        if (DeviceChecks.isT()) {
            Uri uri = SafStorage.buildDocumentTreeUri(packageName, false);
            UIApp.getInstance().getObbDir();
            DocumentFile parent = new TreeUriDocument(null, UIApp.getInstance(), uri);
            if (parent.canWrite()) {
                copyDocumentTree(virtualDataDir, parent, buffer);
            }
        } else if (DeviceChecks.isR()) {
            DocumentFile parent = SafStorage.getInstance().getDataDocumentFile();
            DocumentFile parentChild = parent.findFile(packageName);
            DocumentFile documentFile;
            if (parentChild == null || !parentChild.canWrite()) {
                documentFile = parent.createDirectory(packageName);
            } else {
                documentFile = parentChild;
            }
            if (documentFile == null) {
                return;
            }

            copyDocumentTree(virtualDataDir, documentFile, buffer);
        } else {
            File deviceDataDir = new File(Environment.getExternalStorageDirectory(), String.format("Android/data/%s", packageName));
            copyFileTree(virtualDataDir, deviceDataDir, buffer);
        }
    }

    /**
     * Copies one split per step. It removes the head of fileList, copies it into dstParentDir and,
     * on success, recurses through runSplitInstall with the shorter list; once the list is empty,
     * onSuccess runs. For example, three splits give three copies and then one onSuccess call,
     * while a failed copy ends the chain without calling it.
     */
    private void installSplits(final Context context, final String appName, final List<File> fileList, final File dstParentDir, final Runnable onSuccess) {
        if (!fileList.isEmpty()) {
            File srcFile = fileList.remove(0);
            File dstFile = new File(dstParentDir, srcFile.getName());
            copyApkOrFallback(context, appName, srcFile, dstFile, new Runnable() {
                @Override
                public void run() {
                    runSplitInstall(VirtualInstallManager.this, context, appName, fileList, dstParentDir, onSuccess);
                }
            });
        } else {
            onSuccess.run();
        }
    }

    private void copyObbFiles(String packageName, List<File> srcFileList) throws Exception {
        if (srcFileList.isEmpty()) {
            return;
        }
        File targetDir = new File(Environment.getExternalStorageDirectory(), String.format("Android/obb/%s", packageName));
        File targetFile;
        long targetFileSize;
        // Length equality is the skip test: a target as long as its source is treated as current
        // and is not copied again.
        for (File srcFile : srcFileList) {
            targetFile = new File(targetDir, srcFile.getName());
            targetFile.getParentFile().mkdirs();
            targetFileSize = targetFile.length();
            if(srcFile.length() != targetFileSize) {
                FileUtils.copyFile(srcFile, targetFile);
            }
        }
    }

    private void copyObbData(String packageName, AppData appData) throws Exception {
        // 收集虚拟空间中的 obb 文件, 再拷贝到本地
        List<File> srcFileList = new ArrayList<>();
        File vExternalStorageAndroidData = UIApp.getInstance().getVExternalStorageAndroidObb(packageName);
        if (vExternalStorageAndroidData.exists()) {
            File[] files = vExternalStorageAndroidData.listFiles();
            if (files != null && files.length > 0) {
                srcFileList.addAll(Arrays.asList(files));
            }
        }

        // Scoped devices return before touching SAF when there are no obb files.
        if (DeviceChecks.isR()) {
            if (srcFileList.isEmpty()) return;
            DocumentFile parent = SafStorage.getInstance().getObbDocumentFile();
            DocumentFile childParent;
            if (DeviceChecks.isT()) {
                Uri uri = SafStorage.buildDocumentTreeUri(packageName, true);
                childParent = new TreeUriDocument(null, UIApp.getInstance(), uri);
            } else {
                childParent = parent.findFile(packageName);
            }

            // When the package folder is missing or not writable, a new directory is requested
            // from the shared obb tree.
            if (childParent == null || !childParent.canWrite()) {
                childParent = parent.createDirectory(packageName);
            }

            DocumentFile targetFile;
            long targetFileSize;
            for (File file : srcFileList) {
                targetFile = childParent.findFile(file.getName());

                targetFileSize = targetFile == null ? 0 : targetFile.lastModified();
                if (targetFile != null && file.length() == targetFileSize) {
                    continue;
                }

                // A missing target is created with a generic mime type, and each copy truncates
                // the target before writing.
                if (targetFile == null) {
                    targetFile = childParent.createFile("*/*", file.getName());
                }
                InputStream is = new FileInputStream(file);
                FileUtils.copyStream(is, SafStorage.openTruncatedStream(targetFile));
            }
        } else {
            copyObbFiles(packageName, srcFileList);
        }
    }

    /**
     * Double-checked locking; the first call also registers the instance as an install listener.
     */
    public static final VirtualInstallManager getInstance() {
        if (instance == null) {
            synchronized (VirtualInstallManager.class) {
                if (instance == null) {
                    instance = new VirtualInstallManager();
                }
            }
        }
        return instance;
    }

    private static volatile VirtualInstallManager instance;

    private void installPackage(final Context context, final AppData appData) {
        final String packageName = appData.packageName;
        final String appName = appData.name;
        // 已经在处理中的,不做处理
        if (pendingPackages.contains(packageName)) {
            InstallListenerHub.getInstance().onStop();
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.getInstance().showLongToast(context.getResources().getString(R.string.toast_vs_install_by_already, appName));
                }
            });
            return;
        }

        // The package is marked before copying and unmarked after the try block, on both success
        // and failure.
        pendingPackages.add(packageName);

        try {
            // Whitelisted packages get their whole Android/data tree copied and others only their
            // obb files; the apk install follows either way.
            if (VirtualConfigCache.getInstance().isInWhitelist(packageName)) {
                copyExternalData(packageName, appData);
            } else {
                copyObbData(packageName, appData);
            }
            installFromApkDir(context, appName, packageName, appData);
        } catch (Exception e) {
            // Any copy or apk failure closes dialogs and fires onStop without rethrowing.
            DialogManager.getInstance().dismissAll(context);
            InstallListenerHub.getInstance().onStop();
        }
        pendingPackages.remove(packageName);
    }

    /**
     * Final step of a split install: closes dialogs and passes the folder holding all copied
     * splits to SessionInstaller.
     */
    public void onInstallFinished(final Context context, String appName, File apkFile) {
        DialogManager.getInstance().dismissAll(context);
        SessionInstaller.installPackage(context, appName, apkFile);
    }

    // 开始安装到本地
    public void startInstall(final Context context, final AppData appData) {
        String packageName = appData.packageName;
        // The work runs on the cached executor, off the calling thread. If the package is no
        // longer installed in the virtual space, a toast is shown and onStop fires instead.
        if (UIApp.getInstance().isInstall(packageName)) {
            ExecutorManager.getInstance().runCached(new Runnable() {
                @Override
                public void run() {
                    VirtualInstallManager.runInstall(VirtualInstallManager.this, context, appData);
                }
            });
        } else {
            ToastUtils.getInstance().showLongToast(R.string.toast_vs_apk_file_already_del);
            InstallListenerHub.getInstance().onStop();
        }
    }

    @Override
    public void onItemChanged(AppData appData) {
        // Listeners are visited from last to first, and null entries are skipped.
        for (int i = listeners.size() - 1; i >= 0; --i) {
            ItemChangeListener listener = listeners.get(i);
            if (listener != null) {
                listener.onItemChanged(appData);
            }
        }
    }

    /**
     * Static bridge that the anonymous Runnable uses to call the private installPackage on the
     * given instance.
     */
    public static void runInstall(VirtualInstallManager manager, Context context, AppData appData) {
        manager.installPackage(context, appData);
    }

    /**
     * Static bridge for the split chain's Runnable. It takes a raw List, so the same mutable list
     * keeps shrinking across the recursive steps.
     */
    public static void runSplitInstall(VirtualInstallManager manager, Context context, String appName, List fileList, File dstParentDir, Runnable onSuccess) {
        manager.installSplits(context, appName, fileList, dstParentDir, onSuccess);
    }
}
