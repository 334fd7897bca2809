/*
 * Builds file and directory paths under an app folder named APP_DIR_NAME on external storage, or
 * under the UIApp cache directory, for downloaded APKs, archives, patches, emulator data and
 * similar files. Most getters go through ensureDir, which creates the directory as a side effect,
 * so calling a getter is enough to make the folder exist. Several getters pass names built from
 * package and version strings through sanitizeFileName, turning characters that common file
 * systems reject into underscores.
 */
package app.host.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;


import java.io.File;

public class PathUtils {

    public static final String APP_DIR_NAME = "playmods";

    public static final String APK_SUFFIX = ".apk";

    public static final String CPK_SUFFIX = ".cpk";

    public static final String ARCHIVE_SUFFIX = ".archive";

    public static final String IMAGE_CACHE_DIR = "GlideImg";

    /**
     * Values for the type argument of getAccelApkPath; only MODE_SECOND changes the file name.
     */
    public static final int MODE_FIRST = 0;

    public static final int MODE_SECOND = 1;

    public static String getUnzipDir() {
        return getSubDir("unzip").getAbsolutePath();
    }


    public static String getSplitsDir(Context context) {
        return getSubDir("splits").getAbsolutePath();
    }

    public static File getSplitApkDir(Context context, String packageName, String version) {
        String root = getSplitsDir(context);
        // Package and version are joined with an underscore and sanitized, so package com.x with
        // version "1.0 beta" gives a folder named com.x_1.0_beta.
        String name = PathUtils.sanitizeFileName(packageName + "_" + version);
        File dir = new File(root, name);
        // The result of mkdirs is not checked; the File is returned whether or not creation
        // succeeded.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getTransferDir() {
        return getSubDir("transfer").getAbsolutePath();
    }

    public static String getVnetDir() {
        return getSubDir("vnet").getAbsolutePath();
    }

    public static File getVnetFile(Context context, String name) {
        File dir = getSubDir("vnet");
        return new File(dir, name);
    }

    public static String getWapDir() {
        return getSubDir("wap").getAbsolutePath();
    }

    public static File getArchiveFile(String packageName) {
        // Each package gets its own folder under the archive directory, holding a file named after
        // the package plus ARCHIVE_SUFFIX; getArchiveEntry points at that same folder without
        // creating it.
        File dir = new File(getArchiveDir(), packageName);
        dir.mkdirs();
        return new File(dir, packageName + ARCHIVE_SUFFIX);
    }

    /**
     * Always resolves against the external app folder.
     */
    private static File getSubDir(String sub) {
        return ensureDir(sub, true);
    }

    private static File ensureDir(String path, boolean external) {
        // external chooses the shared app folder on external storage; false uses the app's private
        // cache directory.
        String root = external ?
                PathUtils.getExternalAppDir().getAbsolutePath() :
                UIApp.getInstance().getCacheDir().getAbsolutePath();
        File dir = new File(root, path);
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (dir.isFile()) {
            dir.delete();
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Replaces each backslash, slash, colon, asterisk, question mark, double quote, angle bracket,
     * pipe and space with an underscore; other characters, including dots and non-ASCII letters,
     * pass through unchanged, and a null name throws.
     */
    public static String sanitizeFileName(String name) {
        String result = name;
        result = result.replace("\\", "_");
        result = result.replace("/", "_");
        result = result.replace(":", "_");
        result = result.replace("*", "_");
        result = result.replace("?", "_");
        result = result.replace("\"", "_");
        result = result.replace("<", "_");
        result = result.replace(">", "_");
        result = result.replace("|", "_");
        result = result.replace(" ", "_");
        return result;
    }

    public static String getArchiveConfigDir() {
        return getSubDir("archive_config").getAbsolutePath();
    }

    public static File getArchiveConfigFile(Context context, String packageName) {
        File dir = getSubDir("archive_config");
        return new File(dir, packageName);
    }

    public static String getCameraDir() {
        return getSubDir("pic/camera").getAbsolutePath();
    }

    public static File getExternalAppDir() {
        // Applies the same create-or-replace rule as ensureDir to the root folder itself, and runs
        // on every external path lookup.
        File dir = new File(Environment.getExternalStorageDirectory(), APP_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (dir.isFile()) {
            dir.delete();
            dir.mkdirs();
        }
        return dir;
    }

    public static File getApkFile(String packageName, String version) {
        return getApkFileIn(packageName, version, true);
    }

    public static File getApkFileIn(String packageName, String version, boolean external) {
        String dir = resolveApkDir(external);
        // The joined name is used as given here, without sanitizeFileName.
        String fileName = packageName + "_" + version;
        return new File(dir, fileName + APK_SUFFIX);
    }

    public static String getApkDir() {
        return resolveApkDir(true);
    }

    public static String resolveApkDir(boolean external) {
        return ensureDir("apk", external).getAbsolutePath();
    }

    public static File getArchiveEntry(String packageName) {
        return new File(getArchiveDir(), packageName);
    }

    public static String getArchiveDir() {
        return getSubDir("archive").getAbsolutePath();
    }

    public static String getCpkPath(String packageName, String versionName) {
        String dir = getApkDir();
        String fileName = PathUtils.sanitizeFileName(packageName + "_" + versionName);
        File cpk = new File(dir, fileName + CPK_SUFFIX);
        return cpk.getAbsolutePath();
    }

    public static String getSimulatorDir(String subDir) {
        StringBuilder path = new StringBuilder();
        path.append("simulator");
        // An empty or null subDir yields the simulator root itself; subDir may contain slashes,
        // and every level is created at once.
        if (!TextUtils.isEmpty(subDir)) {
            path.append("/");
            path.append(subDir);
        }
        return getSubDir(path.toString()).getAbsolutePath();
    }

    public static String getPspCheatsDir() {
        return getSubDir("simulator/PSP/PSP/Cheats").getAbsolutePath();
    }

    public static String getPspSystemDir() {
        return getSubDir("simulator/PSP/PSP/SYSTEM").getAbsolutePath();
    }

    public static String getUcDir() {
        return getSubDir("uc").getAbsolutePath();
    }

    public static String getAccelApkPath(String packageName, String version, int type) {
        String dir = getUcDir();
        StringBuilder fileName = new StringBuilder();
        if (PathUtils.MODE_SECOND == type) {
            // MODE_SECOND puts a fixed label in front of the package name; the whole name is then
            // sanitized and placed in the uc folder.
            fileName.append("(加速版)");
        }
        fileName.append(packageName).append("_").append(version);
        fileName = new StringBuilder(PathUtils.sanitizeFileName(fileName.toString()));
        File cpk = new File(dir, fileName + APK_SUFFIX);
        return cpk.getAbsolutePath();
    }

    public static String getNamedDir(String name) {
        return getSubDir(name).getAbsolutePath();
    }

    public static String getPureApkDir() {
        return getSubDir("apk/pure").getAbsolutePath();
    }

    public static String getPatchDir() {
        return getSubDir("patch").getAbsolutePath();
    }

    public static File getPatchFile(String target) {
        String dir = getPatchDir();
        return new File(dir, sanitizeFileName(target) + ".patch");
    }

    public static File getPatchApkFile(String target) {
        String dir = getPatchDir();
        return new File(dir, sanitizeFileName(target) + APK_SUFFIX);
    }

    public static String getPhotoDir(Context context) {
        String photoDir = null;
        // Returns null when external storage is not mounted, without touching the file system, so
        // callers must check for null.
        if (StorageInfo.isExternalStorageMounted()) {
            photoDir = getSubDir("photo").getAbsolutePath();
        }
        return photoDir;
    }
}
