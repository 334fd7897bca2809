package app.update.check;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.util.GameLog;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton managing SD card redirection for specific packages.
 */
public class SdcardRedirector {
    private static final String TAG = "c";

    /**
     * Key: package name, Value: comma-separated version codes or empty for all versions.
     */
    private final ConcurrentHashMap<String, String> redirects = new ConcurrentHashMap<>();

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built map to every
     * thread.
     */
    private static volatile SdcardRedirector instance;

    /** Returns the singleton instance with double-checked locking. */
    public static final SdcardRedirector getInstance() {
        if (instance == null) {
            synchronized (SdcardRedirector.class) {
                if (instance == null) {
                    instance = new SdcardRedirector();
                }
            }
        }
        return instance;
    }

    /**
     * Table of redirected packages. An empty value matches every installed version; a non-empty
     * value is a comma-separated list of exact version codes, such as "50223".
     */
    private SdcardRedirector() {
        redirects.put("com.kiloo.subwaysurf",                    "50223");
        redirects.put("com.apollo.tww",                          "");
        redirects.put("com.budgestudios.googleplay.BarbieDreamhouse", "");
        redirects.put("com.ea.game.simcitymobile_row",           "");
        redirects.put("com.rockstargames.gtavc",                  "");
        redirects.put("com.tocaboca.tocacity",                    "");
        redirects.put("com.drpanda.town.street",                  "");
        redirects.put("com.westeightstudio.carforsalesimulator",  "");
        redirects.put("com.tocaboca.tocavacation",                "");
        redirects.put("com.metek.ultraman.uc",                    "");
    }

    /**
     * Resolves the redirect path for a package and version code.
     * Returns null if the package has no redirect entry or version is not included.
     */
    private String resolveRedirectPath(String packageName, int versionCode, boolean createDir) {
        // Unknown packages return null before any directory is touched.
        if (!redirects.containsKey(packageName)) {
            return null;
        }
        try {
            String versions = redirects.get(packageName);
            // Version matching is exact string equality after the split, so "50223, 50224" with a
            // space would not match 50224.
            if (TextUtils.isEmpty(versions) || Arrays.asList(versions.split(",")).contains(String.valueOf(versionCode))) {
                File dir = getRedirectDir();
                // The directory is created only when asked. A failed mkdirs is ignored and the
                // path is still returned.
                if (createDir && !dir.exists()) {
                    dir.mkdirs();
                }
                return dir.getAbsolutePath();
            }
        } catch (Exception ignored) {}
        return null;
    }

    /** Convenience: resolve by package name, using installed version code. */
    public String getPathForPackage(String packageName) {
        PackageInfo info = UIApp.getInstance().getPackageInfo(packageName);
        // A package that is not installed is checked as version 0, so it matches only entries with
        // an empty version list.
        int versionCode = (info == null) ? 0 : info.versionCode;
        return getPathForVersion(packageName, versionCode);
    }

    /** Convenience: resolve by package name and explicit version code. */
    public String getPathForVersion(String packageName, int versionCode) {
        return resolveRedirectPath(packageName, versionCode, true);
    }

    /** Returns the redirect root directory on the external storage. */
    public File getRedirectDir() {
        // The redirect root is a fixed folder under external storage, and every redirected package
        // shares it. Each call also logs the root.
        File root = new File(Environment.getExternalStorageDirectory(), "net.pro.playmods");
        GameLog.infoAll(TAG, "redirect sdcard root", root);
        return root;
    }
}
