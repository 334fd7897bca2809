/*
 * Hands out file paths for extracted APKs in an "apk" folder of the app cache directory, through a
 * singleton that is built lazily once per process.
 */
package app.install.helper;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.host.util.FileUtils;

import java.io.File;

public class ApkCache {
    private static final String TAG = "t";
    private static volatile ApkCache instance = null;
    private File apkDir;

    /**
     * Wipes and recreates the folder, so APKs left over from an earlier run are gone once the
     * first instance exists.
     */
    private ApkCache() {
        this.apkDir = new File(UIApp.getInstance().getCacheDir(), "apk");
        FileUtils.deleteRecursively(this.apkDir);
        this.apkDir.mkdirs();
    }

    public static final ApkCache getInstance() {
        if (instance == null) {
            synchronized (ApkCache.class) {
                if (instance == null) {
                    instance = new ApkCache();
                }
            }
        }
        return instance;
    }

    public File getApkFile(String packageName, int versionCode) {
        // Only builds the path and creates nothing: "com.a" with version 12 gives "com.a_12.apk".
        return new File(this.apkDir, String.format("%s_%s.apk", packageName, Integer.valueOf(versionCode)));
    }
}
