/*
 * Copies an app's external data and obb files from device storage into its virtual external
 * storage directory and reports byte progress through AppData. copyData and copyObb each return
 * early unless the AppData is local and not cancelled. On scoped-storage devices they read a
 * DocumentFile tree obtained from SafStorage, and on older devices they read plain File paths.
 * Every file goes through writeStream, which copies appData.stream into appData.dstPath using
 * appData.buffer. AppData acts as shared mutable state: callers set dstPath and stream before each
 * writeStream call, and cancelInstall is polled at every level to stop early.
 */
package app.install.helper;

import android.net.Uri;
import android.os.Environment;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.device.DeviceChecks;
import app.storage.saf.SafStorage;
import app.storage2.DocumentFile;
import app.storage2.TreeUriDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

// 将本地的 data/obb 拷贝到虚拟空间
public class AppDataCopier {
    private static final String TAG = "p";

    /**
     * Mirrors Android/data/<package> into the virtual directory chosen for this package,
     * versionCode and ABI flag. If the source folder cannot be resolved or is not writable,
     * nothing is copied and no error is raised.
     */
    public static void copyData(AppData appData) throws Exception {
        String packageName = appData.packageName;
        // Only local AppData entries have device-side data to copy.
        if (!appData.isLocal) {
            return;
        }
        if (appData.cancelInstall) return;

        appData.startCopyData();

        // The 32-bit flag is read from the apk and, together with versionCode, selects the virtual
        // storage root; copyObb derives the root the same way, so data and obb land under one
        // root.
        boolean is32bit = UIApp.getInstance().is32bitPackage(appData.apkFile.getAbsolutePath());
        String vExternalStorageDirectory = UIApp.getInstance().getVExternalStorageDirectory(packageName, appData.versionCode, is32bit);
        // For example, package com.example.game gets the destination <virtual
        // root>/Android/data/com.example.game.
        File virtualDataDir = new File(vExternalStorageDirectory, String.format("Android/data/%s", packageName));
        if (isScopedStorage()) {
            String externalStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
            DocumentFile documentFile;
            // On the isT check the package folder is reached through a built tree URI; otherwise
            // it is looked up by name under the data tree held by SafStorage.
            if (isSafStorage()) {
                Uri uri = SafStorage.buildDocumentTreeUri(packageName, false);
                documentFile = new TreeUriDocument(null, UIApp.getInstance(), uri);
            } else {
                documentFile = SafStorage.getInstance().getDataDocumentFile().findFile(packageName);
            }

            // A missing folder or one without write access ends the copy silently.
            if (documentFile == null || !documentFile.canWrite()) {
                return;
            }
            // Document contents are written into the virtual path.
            copyDocumentFiles(appData, documentFile, virtualDataDir, externalStorageDirectory, vExternalStorageDirectory);
        } else {
            // Without scoped storage the same relative path is read directly through java.io.
            File deviceDataDir = new File(Environment.getExternalStorageDirectory(), String.format("Android/data/%s", packageName));
            copyFilesRecursive(appData, deviceDataDir, virtualDataDir);
        }
    }

    /**
     * Copies the device obb files into the virtual storage. Before copying, total is summed from
     * the source sizes so progress can be measured against it. A
     * failure on any single file is rethrown.
     */
    public static void copyObb(AppData appData) throws Exception {

        String packageName = appData.packageName;
        if (!appData.isLocal) {
            return;
        }

        if (appData.cancelInstall) return;

        boolean is32bit = UIApp.getInstance().is32bitPackage(appData.apkFile.getAbsolutePath());
        appData.startCopyObb();

        if (isScopedStorage()) {
            DocumentFile documentFile;
            if (isSafStorage()) {
                Uri uri = SafStorage.buildDocumentTreeUri(packageName, true);
                documentFile = new TreeUriDocument(null, UIApp.getInstance(), uri);
            } else {
                documentFile = SafStorage.getInstance().getObbDocumentFile().findFile(packageName);
            }
            if (documentFile == null || !documentFile.canWrite()) {
                return;
            }

            // An unreadable or empty obb folder means there is nothing to copy. Only its top-level
            // entries are listed, summed and copied, and subfolders are not walked.
            DocumentFile[] documentFiles = documentFile.listFiles();
            if (documentFiles == null) {
                return;
            }
            int length = documentFiles.length;
            if (length == 0) {
                return;
            }

            appData.startCopyObb();
            File srcFile = new File(Environment.getExternalStorageDirectory(), String.format("Android/obb/%s", packageName));
            for (DocumentFile file : documentFiles) {
                appData.total += file.length();
            }
            String externalStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
            String vExternalStorageDirectory = UIApp.getInstance().getVExternalStorageDirectory(packageName, appData.versionCode, is32bit);
            for (DocumentFile obbDocument : documentFiles) {
                try {
                    String name = obbDocument.getName();
                    // The destination swaps the device storage root prefix for the virtual root in
                    // the device obb path, then appends the document name. For example,
                    // <root>/Android/obb/pkg with main.obb becomes
                    // <vroot>/Android/obb/pkg/main.obb.
                    appData.dstPath = new File(srcFile.getAbsolutePath().replace(externalStorageDirectory, vExternalStorageDirectory), name).getAbsolutePath();
                    // SAF documents are addressed by URI, so each one is opened through the
                    // ContentResolver.
                    appData.stream = UIApp.getInstance().getContentResolver().openInputStream(obbDocument.getUri());
                    writeStream(appData);
                } catch (Exception e1) {
                    throw e1;
                }
            }
        } else {

            // On older devices the obb folder is read with java.io, and each file's absolute path
            // is rewritten with the same root swap.
            File srcFile = new File(Environment.getExternalStorageDirectory(), String.format("Android/obb/%s", packageName));
            if (!srcFile.exists()) {
                return;
            }
            File[] files = srcFile.listFiles();
            if (files == null) {
                return;
            }
            if (files.length == 0) {
                return;
            }
            appData.startCopyObb();
            for (File file : files) {
                appData.total += file.length();
            }
            String externalStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
            String vExternalStorageDirectory = UIApp.getInstance().getVExternalStorageDirectory(packageName, appData.versionCode, is32bit);
            for (File file : files) {
                try {
                    appData.dstPath = new File(file.getAbsolutePath().replace(externalStorageDirectory, vExternalStorageDirectory)).getAbsolutePath();
                    appData.stream = new FileInputStream(file);
                    writeStream(appData);
                } catch (Exception e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Walks a device directory depth-first, mirroring each child name under toFile and streaming
     * each regular file. A failure on one file is printed and skipped, so the rest of the tree
     * still copies; copyObb instead rethrows.
     */
    private static void copyFilesRecursive(AppData appData, File fromFile, File toFile) {
        if (appData.cancelInstall) return;
        if (!fromFile.exists()) {
            return;
        }

        if (fromFile.isDirectory()) {
            File[] children = fromFile.listFiles();
            // Unreadable or empty directories are skipped here, and writeStream creates parent
            // folders on demand. As a result, empty folders are not reproduced in the destination.
            if (children == null) {
                return;
            }

            if (children.length == 0) {
                return;
            }

            for (File child : children) {
                File newToFile = new File(toFile, child.getName());
                copyFilesRecursive(appData, child, newToFile);
            }
        } else {
            try {
                appData.total = -2;
                appData.dstPath = toFile.getAbsolutePath();
                appData.stream = new FileInputStream(fromFile);
                writeStream(appData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A folder's children are copied recursively; a file is copied as one stream.
     */
    public static void copyDocumentFiles(AppData appData, DocumentFile fromDocumentFile, File toFile, String externalStorageDirectory, String vExternalStorageDirectory) {
        if (appData.cancelInstall) return;
        if (fromDocumentFile.isDirectory()) {
            // Directories are created eagerly, so empty document folders are reproduced, unlike in
            // copyFilesRecursive.
            toFile.mkdirs();

            for (DocumentFile child : fromDocumentFile.listFiles()) {
                // Child names are resolved from each document URI's display name.
                String fileName = SafStorage.getDisplayName(child.getUri());
                File childToFile = new File(toFile, fileName);
                copyDocumentFiles(appData, child, childToFile, externalStorageDirectory, vExternalStorageDirectory);
            }
        } else {

            try {
                appData.dstPath = toFile.getAbsolutePath();
                appData.stream = UIApp.getInstance().getContentResolver().openInputStream(fromDocumentFile.getUri());
                writeStream(appData);
            } catch (Exception e) {
                // A failed file is printed and the walk continues with its siblings.
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies appData.stream into appData.dstPath one buffer at a time, adds each chunk to
     * appData.progress and notifies InstallStatusNotifier.onUpdate once more than 750 ms have
     * passed since the last notice. Callers must set dstPath and stream first. The target is
     * written from its start, and both streams are closed after the loop, including when
     * cancellation ends it early.
     */
    public static void writeStream(AppData appData) throws Exception {
        if (appData == null) {
            return;
        }
        if (appData.cancelInstall) return;
        File targetFile = new File(appData.dstPath);
        long originFileLength = targetFile.length();
        File parentFile = targetFile.getParentFile();
        // Parent folders are created here, so the recursive walkers never need to create them.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(targetFile);
        int length;
        long sTime = System.currentTimeMillis();
        long eTime;
        while ((length = appData.stream.read(appData.buffer)) != -1) {
            // Cancellation is checked after each read, and the partly written target is kept.
            if(appData.cancelInstall) {
                break;
            }
            fos.write(appData.buffer, 0, length);
            appData.progress += length;
            eTime = System.currentTimeMillis();
            // For example, with a chunk every 100 ms, an update fires on about every eighth chunk:
            // 800 ms exceeds 750, while 700 ms does not.
            if (eTime - sTime > 750) {
                sTime = eTime;
                InstallStatusNotifier.getInstance().onUpdate(appData);
            }
        }

        fos.close();
        appData.stream.close();
    }

    /**
     * Scoped storage means the isR device check, and on it both copy methods switch to
     * DocumentFile access.
     */
    private static boolean isScopedStorage() {
        // Android 11 及以上
        return DeviceChecks.isR();
    }

    /**
     * On the isT check the package folder is reached through a built tree URI rather than through
     * findFile on the shared tree.
     */
    private static boolean isSafStorage() {
        // Android 13 及以上
        return DeviceChecks.isT();
    }
}
