// Stand-in for the virtualization engine's package service: keeps the list of apps installed into the
// virtual space (kept in the host's preferences, so it outlives a restart), answers package queries
// about them from their APK or from the device's copy, and tells the host of installs and removals
// with the broadcasts the host's VSPackageReceiver listens for. It runs no app code.
package app.provider2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.loader.AppContextHolder;

public class PackageHolder {
    /** Result codes of the install calls: 1 installed, -1 failed, -2 no such APK or package. */
    public static final int INSTALL_OK = 1;
    public static final int INSTALL_FAILED = -1;
    public static final int INSTALL_INVALID = -2;

    private static final PackageHolder sInstance = new PackageHolder();

    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;
    public static final Companion instance = Companion;

    private static final String PREFS = "vf_engine_packages";

    private volatile boolean installing;

    public static PackageHolder get() {
        return sInstance;
    }

    public static PackageHolder getInstance() {
        return sInstance;
    }

    private Context context() {
        return AppContextHolder.get().getContext();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private File rootDir() {
        return new File(context().getFilesDir(), "vfengine");
    }

    // ---- the registry: one entry per package, "apkPath|ext|linked|user,user" ----

    private String[] entry(String pkg) {
        if (pkg == null) {
            return null;
        }
        String value = prefs().getString(pkg, null);
        return value == null ? null : value.split("\\|", -1);
    }

    private void putEntry(String pkg, String apkPath, boolean ext, boolean linked, List<String> users) {
        prefs().edit().putString(pkg, apkPath + "|" + ext + "|" + linked + "|" + TextUtils.join(",", users)).commit();
    }

    public boolean isReady() {
        return context() != null;
    }

    public Object getPackageService() {
        return isReady() ? this : null;
    }

    public boolean isAllAppsReady() {
        return isReady();
    }

    public boolean isInstalling() {
        return installing;
    }

    public void setInstallStatus(boolean installing) {
        this.installing = installing;
    }

    public PackageInfo getInnerAppPackageInfo(String pkg, int flags) {
        String[] e = entry(pkg);
        if (e == null) {
            return null;
        }
        PackageManager pm = context().getPackageManager();
        PackageInfo info;
        if (Boolean.parseBoolean(e[2])) {
            try {
                info = pm.getPackageInfo(pkg, flags);
            } catch (PackageManager.NameNotFoundException ex) {
                return null;
            }
        } else {
            info = pm.getPackageArchiveInfo(e[0], flags);
            if (info != null && info.applicationInfo != null) {
                info.applicationInfo.sourceDir = e[0];
                info.applicationInfo.publicSourceDir = e[0];
            }
        }
        return info;
    }

    public ApplicationInfo getApplicationInfo(String pkg, int flags) {
        PackageInfo info = getInnerAppPackageInfo(pkg, flags);
        return info == null ? null : info.applicationInfo;
    }

    public List<PackageInfo> getInstalledInnerApps() {
        List<PackageInfo> list = new ArrayList<>();
        for (String pkg : prefs().getAll().keySet()) {
            PackageInfo info = getInnerAppPackageInfo(pkg, 0);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public List<PackageInfo> getInstalledInnerAppsByName(String pkg) {
        List<PackageInfo> list = new ArrayList<>();
        PackageInfo info = getInnerAppPackageInfo(pkg, 0);
        if (info != null) {
            list.add(info);
        }
        return list;
    }

    public boolean maybeInnerAppInstallAsSource(String pkg) {
        String[] e = entry(pkg);
        return e != null && Boolean.parseBoolean(e[2]);
    }

    public boolean is32bitPackage(String pkg) {
        return isRunInExtProcess(pkg);
    }

    public boolean isRunInExtProcess(String pkg) {
        String[] e = entry(pkg);
        return e != null && Boolean.parseBoolean(e[1]);
    }

    public boolean isAllowed(String pkg) {
        return entry(pkg) != null;
    }

    public boolean isIsolated(String pkg) {
        return false;
    }

    public void setPkgSigs(String pkg, String sigs) {
        context().getSharedPreferences(PREFS + "_sigs", Context.MODE_PRIVATE).edit().putString(pkg, sigs).apply();
    }

    public List<String> getAllUsers(String pkg) {
        String[] e = entry(pkg);
        if (e == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(e[3].split(",")));
    }

    public List<String> getUserNames(String pkg) {
        return getAllUsers(pkg);
    }

    public String getNewUserNameForPkg(String pkg) {
        List<String> users = getAllUsers(pkg);
        int next = 0;
        while (users != null && users.contains(String.valueOf(next))) {
            next++;
        }
        return String.valueOf(next);
    }

    public int getEnabledState(ComponentName componentName) {
        return PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
    }

    /** The extension process shares the host's files here, so there is nothing to copy. */
    public int syncToExt(String pkg) {
        return entry(pkg) == null ? 0 : 1;
    }

    // ---- install and uninstall ----

    public int installSync(String apkPath, int flag, boolean syncToExt) {
        return installSyncWithUser(apkPath, "0", syncToExt);
    }

    public int installSyncWithUser(String apkPath, String userName, boolean ext) {
        File apk = new File(apkPath);
        if (!apk.isFile()) {
            return INSTALL_INVALID;
        }
        PackageInfo info = context().getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info == null) {
            return INSTALL_INVALID;
        }
        installing = true;
        try {
            // Each install gets a folder of its own, as on a device (Robolectric also keeps what it
            // parsed of an APK by its path); the previous copy goes once the new one is registered.
            String[] old = entry(info.packageName);
            File dst = new File(new File(new File(new File(rootDir(), "app"), info.packageName), UUID.randomUUID().toString()), "base.apk");
            dst.getParentFile().mkdirs();
            copy(apk, dst);
            register(info.packageName, dst.getAbsolutePath(), ext, false, userName);
            if (old != null && !Boolean.parseBoolean(old[2])) {
                new File(old[0]).delete();
                new File(old[0]).getParentFile().delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return INSTALL_FAILED;
        } finally {
            installing = false;
        }
        notifyAdded(info.packageName);
        return INSTALL_OK;
    }

    public int installLocalPackage(String pkg, boolean copySource, int flag, boolean syncFlag) {
        return installLocalPackageWithUser(pkg, copySource, "0", syncFlag);
    }

    /** Installs a package that is on the device; with copySource its APK is copied, else linked. */
    public int installLocalPackageWithUser(String pkg, boolean copySource, String userName, boolean ext) {
        PackageInfo info;
        try {
            info = context().getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException ex) {
            return INSTALL_INVALID;
        }
        String source = info.applicationInfo == null ? null : info.applicationInfo.sourceDir;
        if (copySource && source != null && new File(source).isFile()) {
            return installSyncWithUser(source, userName, ext);
        }
        register(pkg, source == null ? "" : source, ext, true, userName);
        notifyAdded(pkg);
        return INSTALL_OK;
    }

    private void register(String pkg, String apkPath, boolean ext, boolean linked, String userName) {
        List<String> users = getAllUsers(pkg);
        if (users == null) {
            users = new ArrayList<>();
        }
        if (!users.contains(userName)) {
            users.add(userName);
        }
        putEntry(pkg, apkPath, ext, linked, users);
    }

    public String uninstallAppFully(String pkg) {
        String[] e = entry(pkg);
        if (e == null) {
            return null;
        }
        prefs().edit().remove(pkg).commit();
        deleteTree(new File(new File(rootDir(), "app"), pkg));
        deleteTree(new File(new File(rootDir(), "data"), pkg));
        Intent intent = new Intent(context().getPackageName() + ".android.intent.action.PACKAGE_REMOVED",
                Uri.fromParts("package", pkg, null));
        intent.setPackage(context().getPackageName());
        context().sendBroadcast(intent);
        return pkg;
    }

    public String uninstallAppAsMuti(String host, String pkg) {
        String[] e = entry(pkg);
        if (e == null) {
            return null;
        }
        List<String> users = getAllUsers(pkg);
        users.remove(host);
        putEntry(pkg, e[0], Boolean.parseBoolean(e[1]), Boolean.parseBoolean(e[2]), users);
        deletePackageData(pkg, host);
        return pkg;
    }

    /** The private data folder of pkg for one user. */
    public File getDataDir(String pkg, String host) {
        return new File(new File(new File(rootDir(), "data"), pkg), host == null ? "0" : host);
    }

    public String deletePackageData(String pkg, String host) {
        File dir = getDataDir(pkg, host);
        deleteTree(dir);
        return dir.getAbsolutePath();
    }

    private void notifyAdded(String pkg) {
        PackageInfo info = getInnerAppPackageInfo(pkg, 0);
        Intent intent = new Intent("PM.android.intent.action.PACKAGE_ADDED", Uri.fromParts("package", pkg, null));
        intent.setPackage(context().getPackageName());
        if (info != null && info.applicationInfo != null) {
            intent.putExtra("APP_NAME", String.valueOf(info.applicationInfo.loadLabel(context().getPackageManager())));
        }
        context().sendBroadcast(intent);
    }

    // ---- component queries ----

    public ActivityInfo resolveLaunchActivity(Intent intent) {
        String pkg = packageOf(intent);
        if (pkg == null || entry(pkg) == null) {
            return null;
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = context().getPackageManager().queryIntentActivities(main, 0);
        if (!found.isEmpty()) {
            return found.get(0).activityInfo;
        }
        PackageInfo info = getInnerAppPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
        return info == null || info.activities == null || info.activities.length == 0 ? null : info.activities[0];
    }

    public ActivityInfo resolveActivityInfo(Intent intent) {
        ComponentName cn = intent == null ? null : intent.getComponent();
        if (cn == null) {
            return resolveLaunchActivity(intent);
        }
        PackageInfo info = getInnerAppPackageInfo(cn.getPackageName(), PackageManager.GET_ACTIVITIES);
        return find(info == null ? null : info.activities, cn.getClassName());
    }

    public ActivityInfo getReceiverInfo(ComponentName cn, int flags) {
        PackageInfo info = getInnerAppPackageInfo(cn.getPackageName(), PackageManager.GET_RECEIVERS);
        return find(info == null ? null : info.receivers, cn.getClassName());
    }

    public List<ResolveInfo> queryIntentActivities(Intent intent, String resolvedType, int flags) {
        String pkg = packageOf(intent);
        if (pkg == null || entry(pkg) == null) {
            return new ArrayList<>();
        }
        return context().getPackageManager().queryIntentActivities(intent, flags);
    }

    public List<ResolveInfo> queryIntentContentProviders(Intent intent, String resolvedType, int flags) {
        String pkg = packageOf(intent);
        if (pkg == null || entry(pkg) == null) {
            return new ArrayList<>();
        }
        return context().getPackageManager().queryIntentContentProviders(intent, flags);
    }

    public List<ResolveInfo> queryIntentServices(Intent intent, String resolvedType, int flags) {
        String pkg = packageOf(intent);
        if (pkg == null || entry(pkg) == null) {
            return new ArrayList<>();
        }
        return context().getPackageManager().queryIntentServices(intent, flags);
    }

    public List<ResolveInfo> queryIntentReceivers(Intent intent, String resolvedType, int flags) {
        String pkg = packageOf(intent);
        if (pkg == null || entry(pkg) == null) {
            return new ArrayList<>();
        }
        return context().getPackageManager().queryBroadcastReceivers(intent, flags);
    }

    private static String packageOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        if (intent.getComponent() != null) {
            return intent.getComponent().getPackageName();
        }
        return intent.getPackage();
    }

    private static ActivityInfo find(ActivityInfo[] infos, String className) {
        if (infos != null) {
            for (ActivityInfo ai : infos) {
                if (ai.name.equals(className)) {
                    return ai;
                }
            }
        }
        return null;
    }

    private static void copy(File src, File dst) throws Exception {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }

    /** The Kotlin companion of PackageHolder. */
    public static final class Companion {
        public PackageHolder getInstance() {
            return sInstance;
        }

        public PackageHolder get() {
            return sInstance;
        }
    }
}
