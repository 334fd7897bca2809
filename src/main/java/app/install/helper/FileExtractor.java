/*
 * Unpacks an app bundle held in a zip into its final places: split APKs go into a per-version
 * split directory, a single APK goes into ApkCache, and sdcard and Android data entries go into
 * external or virtual storage. extractEntries adds each group's uncompressed size to appData.total
 * and reports progress through InstallStatusNotifier. It then streams each entry by setting
 * appData.stream and appData.dstPath and calling AppDataCopier.writeStream. The package name that
 * picks the storage target comes from assets/init.json or from the extracted APK, and otherwise
 * stays appData.packageName. Every data destination passes through resolveInside.
 */
package app.install.helper;

import android.os.Environment;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.download.task.InitConfig;
import app.host.util.FileUtils;
import app.host.util.PackageUtils;
import app.host.util.PathUtils;
import app.host.util.ZipUtils;
import app.util.GameLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.lingala.zip4j.model.FileHeader;

public class FileExtractor {
    // Packages whose sdcard files go straight into the external storage root
    private static Set<String> rootStoragePackages = new HashSet();
    // Packages whose sdcard files go into a folder named after the package on external storage
    private static Set<String> prefixedStoragePackages;

    static {
        rootStoragePackages.add("xyz.aethersx2.android");
        prefixedStoragePackages = new HashSet();
        prefixedStoragePackages.add("com.andiks.deathpoint");
    }

    private static boolean isRootStoragePackage(String packageName) {
        for (String rootPackage : rootStoragePackages) {
            // True when any listed name contains packageName as a substring, so an exact match
            // also counts.
            if (rootPackage.contains(packageName)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPrefixedStoragePackage(String packageName) {
        for (String prefixedPackage : prefixedStoragePackages) {
            if (prefixedPackage.contains(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Canonicalizes both paths and requires the entry to lie under the base directory plus a
     * separator; an entry such as "../x" resolves outside the base and throws IOException. The
     * added separator stops a sibling like "/data/apkX" from passing for the base "/data/apk".
     */
    private static File resolveInside(File baseDir, String entryName) throws IOException {
        File file = new File(baseDir, entryName);
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
        return file;
    }

    public static String stripAssetsPrefix(FileHeader fileHeader) {
        String fileName = fileHeader.getFileName();
        if (fileName.startsWith("assets/")) {
            // Seven is the length of "assets/", so "assets/obb/a.bin" becomes "obb/a.bin".
            return fileName.substring(7);
        }
        return fileName;
    }

    public static String stripSdcardPrefix(FileHeader fileHeader) {
        String fileName = fileHeader.getFileName();
        if (fileName.startsWith("assets/")) {
            // The two prefixes are removed in order, so "assets/sdcard/Game/save" and
            // "sdcard/Game/save" both give "Game/save". A name where "sdcard/" does not follow
            // directly is kept as it is.
            fileName = fileName.substring(7);
        }
        if (fileName.startsWith("sdcard/")) {
            return fileName.substring(7);
        }
        return fileName;
    }

    public static void extractEntries(final AppData appData) {
        UIApp instance = UIApp.getInstance();
        // Progress starts before any totals are summed; total grows as each group is reached.
        appData.startUnzip();
        String packageName = appData.packageName;

        if (appData.apkFileHeader != null) {
            appData.total += appData.apkFileHeader.getUncompressedSize();
        }
        List list = appData.splits;
        if (!(list == null || list.isEmpty())) {
            for (FileHeader fileHeader : appData.splits) {
                appData.total += fileHeader.getUncompressedSize();
            }
            // The split directory is emptied first so that splits from an earlier attempt don't
            // stay next to the new ones.
            File splitsDir = PathUtils.getSplitApkDir(instance, appData.packageName, appData.versionName);
            FileUtils.deleteRecursively(splitsDir);
            InstallStatusNotifier.getInstance().onUpdate(appData);
            ArrayList splitPaths = new ArrayList();
            for (FileHeader fileHeader : appData.splits) {
                try {
                    String fileName = fileHeader.getFileName();
                    // Only the last path element of each entry name is kept, so splits in nested
                    // folders all land flat in one directory, and two splits with the same name
                    // overwrite each other.
                    File file = new File(splitsDir, new File(fileName).getName());
                    appData.stream = appData.zipFile.getInputStream(fileHeader);
                    appData.dstPath = file.getAbsolutePath();
                    splitPaths.add(appData.dstPath);
                    AppDataCopier.writeStream(appData);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed split aborts the whole extraction with an unchecked exception.
                    throw new RuntimeException(e);
                }
            }
            Iterator it = splitPaths.iterator();
            while (it.hasNext()) {
                it.next();
            }
            // For split bundles, apkFile points to the directory, not to a single file.
            appData.apkFile = splitsDir;
            appData.isInstallLink = false;
            try {
                // If init.json is missing or unreadable, the package name stays as it was.
                String initJson = ZipUtils.readTextFromZip(appData.zipFile, "assets/init.json");
                packageName = InitConfig.parse(initJson).packageName;
            } catch (Exception ignored) {
            }
        }
        if (appData.apkFileHeader != null) {
            InstallStatusNotifier.getInstance().onUpdate(appData);
            try {
                // When a bundle has both splits and a single APK, this replaces apkFile with the
                // cached APK. The package name is then read from the written archive, overriding
                // any value from init.json.
                appData.apkFile = ApkCache.getInstance().getApkFile(appData.packageName, appData.versionCode);
                appData.stream = appData.zipFile.getInputStream(appData.apkFileHeader);
                appData.dstPath = appData.apkFile.getAbsolutePath();
                AppDataCopier.writeStream(appData);
                packageName = PackageUtils.getArchivePackageInfo(appData.dstPath).packageName;
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }

        if (appData.sdcardList != null && !appData.sdcardList.isEmpty()) {

            // appData.apkFile must already be set here, either by one of the steps above or before
            // this call.
            boolean is32bitPackage = UIApp.getInstance().is32bitPackage(appData.apkFile.getAbsolutePath());
            GameLog.infoAll("GamePluginLog", "unzip", Boolean.valueOf(is32bitPackage), appData);
            for (FileHeader fileHeader : appData.sdcardList) {
                appData.total += fileHeader.getUncompressedSize();
            }
            InstallStatusNotifier.getInstance().onUpdate(appData);
            for (FileHeader fileHeader : appData.sdcardList) {
                try {
                    String stripSdcardPrefix = stripSdcardPrefix(fileHeader);
                    File dstFile;
                    // Root-storage packages write straight into external storage, prefixed ones
                    // into a folder named after the package, and all others into the virtual
                    // external storage for this package, version and bitness.
                    if (isRootStoragePackage(packageName)) {
                        dstFile = resolveInside(Environment.getExternalStorageDirectory(), stripSdcardPrefix);
                    } else if (isPrefixedStoragePackage(packageName)) {
                        dstFile = resolveInside(new File(Environment.getExternalStorageDirectory(), packageName), stripSdcardPrefix);
                    } else {
                        dstFile = resolveInside(new File(UIApp.getInstance().getVExternalStorageDirectory(packageName, appData.versionCode, is32bitPackage)), stripSdcardPrefix);
                    }
                    appData.stream = appData.zipFile.getInputStream(fileHeader);
                    appData.dstPath = dstFile.getAbsolutePath();
                    GameLog.infoAll("GamePluginLog", "unzip", "sdcardList", appData.dstPath, packageName);
                    AppDataCopier.writeStream(appData);
                } catch (Exception e) {
                    // Unlike split and APK failures, a failed data entry is logged and skipped,
                    // and the loop goes on with the next entry.
                    e.printStackTrace();
                }
            }
        }
        if (appData.androidList != null && !appData.androidList.isEmpty()) {
            boolean is32bitPackage = UIApp.getInstance().is32bitPackage(appData.apkFile.getAbsolutePath());
            GameLog.infoAll("GamePluginLog", "unzip", Boolean.valueOf(is32bitPackage), appData);
            for (FileHeader fileHeader : appData.androidList) {
                appData.total += fileHeader.getUncompressedSize();

            }
            InstallStatusNotifier.getInstance().onUpdate(appData);
            for (FileHeader fileHeader : appData.androidList) {
                try {
                    String stripAssetsPrefix = stripAssetsPrefix(fileHeader);
                    // Android entries keep any "sdcard/" in their path because only "assets/" is
                    // stripped, and they always go to the virtual external storage.
                    File dstFile = resolveInside(new File(UIApp.getInstance().getVExternalStorageDirectory(packageName, appData.versionCode, is32bitPackage)), stripAssetsPrefix);
                    appData.stream = appData.zipFile.getInputStream(fileHeader);
                    appData.dstPath = dstFile.getAbsolutePath();
                    AppDataCopier.writeStream(appData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
