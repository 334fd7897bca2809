/*
 * Central place for the app's storage locations. A lazily created singleton fixes a set of
 * directories under the external storage root when it is built, and hands out absolute paths made
 * from them. Archive paths follow the packageName_version pattern plus an extension, with one
 * directory for each format. The temp and child paths are kept as strings so callers can test
 * whether an output folder lies under them. The constructor only builds File objects; nothing in
 * this class creates the directories.
 */
package app.util;

import android.os.Environment;

import com.dalbera.lib.app.LibApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppFileDirs {
    public static final String APP_DIR_NAME = "QI_NIU";
    public static final String XAPK_EXT = ".xapk";
    public static final String APKS_EXT = ".apks";
    public static final String APK_EXT = ".apk";
    private static final String TAG = "e";
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so a thread never
     * sees a half-built instance.
     */
    private static volatile AppFileDirs instance;

    private File apkDir = null;

    private File tempDir = null;
    private File xapkDir = null;
    private File apksDir = null;
    /**
     * Sits inside the apks directory, so every child path is also under the apks path.
     */
    private File childDir = null;

    /**
     * Computed once in the constructor and exposed directly; isTempOrChildPath compares against
     * these strings, not against File objects.
     */
    public String tempPath;
    public String childPath;

    private File archiveDir = null;

    private List<String> pendingFiles = new ArrayList<>();

    private AppFileDirs() {
        apkDir = new File(Environment.getExternalStorageDirectory(), "playmodspro/apk");
        xapkDir = new File(Environment.getExternalStorageDirectory(), "playmodspro/xapk");
        apksDir = new File(Environment.getExternalStorageDirectory(), "playmodspro/apks");
        childDir = new File(apksDir, "childs");
        archiveDir = new File(Environment.getExternalStorageDirectory(), "playmodspro/archive");
        tempDir = new File(Environment.getExternalStorageDirectory(), "playmodspro/temp");
        tempPath = tempDir.getAbsolutePath();
        childPath = childDir.getAbsolutePath();
    }

    public static AppFileDirs getInstance() {
        if (instance == null) {
            synchronized (AppFileDirs.class) {
                if (instance == null) {
                    instance = new AppFileDirs();
                }
            }
        }
        return instance;
    }

    public final void clearApkFiles() {
        FileUtils.deletePath(apkDir.getAbsolutePath());
    }

    /**
     * File name pattern is packageName_versionName.apk, e.g. ("a.b", "12") gives apk/a.b_12.apk.
     */
    public String getApkPath(String packageName, String versionName) {
        File file = new File(apkDir, packageName + "_" + versionName + APK_EXT);
        return file.getAbsolutePath();
    }

    /**
     * Same naming rule as getApkPath, but in the apks directory and with the .apks extension.
     */
    public String getApksPath(String packageName, String versionName) {
        File file = new File(apksDir, packageName + "_" + versionName + APKS_EXT);
        return file.getAbsolutePath();
    }

    /**
     * Returns the temp directory itself, not a file inside it.
     */
    public File getTempFile() {
        return tempDir;
    }

    public File getArchiveFile(String name) {
        return new File(archiveDir, name);
    }

    /**
     * Resolved under the application's internal files directory, so LibApplication.instance must
     * be set before the first call.
     */
    public final String getPrivateDir() {
        File dir = new File(LibApplication.instance.getFilesDir(), APP_DIR_NAME);
        return dir.getAbsolutePath();
    }

    public String getXapkPath(String packageName, String gameVersion) {
        File file =  new File(xapkDir, packageName + "_" + gameVersion + XAPK_EXT);
        return file.getAbsolutePath();
    }

    /**
     * A plain string prefix test against the two cached absolute paths, so a relative outputFolder
     * never matches.
     */
    public boolean isTempOrChildPath(String outputFolder) {
        return outputFolder.startsWith(tempPath) || outputFolder.startsWith(childPath);
    }

    public String getAppSize() {
        return "5.5M";
    }

    public String getApkDirPath() {
        return apkDir.getAbsolutePath();
    }

    public String getAppId() {
        return "129983786";
    }
}
