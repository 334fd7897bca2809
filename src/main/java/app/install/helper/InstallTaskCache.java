/*
 * Process-wide singleton that holds in-flight install tasks keyed by package name, plus a second
 * map of when each task was first seen. addTask prepares and stores an AppData, and removeTask
 * drops both entries. recordTimestamps followed by removeExpired implements a timeout: a task can
 * expire only after recordTimestamps has stamped it. Expired tasks are handed to
 * VSInstallHelper.i.
 */
package app.install.helper;

import android.text.TextUtils;

import app.config7.IconCache;
import app.download.task.AppData;
import app.host.util.PackageUtils;
import app.install.preinstall.PreInstallStore;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理所有正在安装的任务，支持超时检测与任务移除。
 *
 */
public class InstallTaskCache
{
    private static final String TAG = "h";
    private final ConcurrentHashMap<String, AppData> tasks = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();

    private static volatile InstallTaskCache INSTANCE;

    private InstallTaskCache() {
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static final InstallTaskCache getInstance() {
        if (INSTANCE==null) {
            synchronized (InstallTaskCache.class) {
                if (INSTANCE==null) {
                    INSTANCE = new InstallTaskCache();
                }
            }
        }
        return INSTANCE;
    }

    public AppData getTask(String packageName) {
        return tasks.get(packageName);
    }

    public Collection<AppData> getAllTasks() {
        return tasks.values();
    }

    /**
     * Copies the current entries into destination, overwriting keys with the same name, but
     * returns the live values view rather than a snapshot.
     */
    public Collection<AppData> copyTasksTo(Map<String, AppData> destination) {
        destination.putAll(tasks);
        return tasks.values();
    }

    public boolean containsTask(String packageName) {
        return tasks.containsKey(packageName);
    }

    public synchronized void recordTimestamps() {
        try {
            Collection<AppData> tasks = this.tasks.values();
            if (tasks==null) return;

            // Each task is stamped once; a package already present keeps its original time, so
            // repeated calls do not restart its timeout.
            for (AppData appData : tasks) {
                if (timestamps.containsKey(appData.packageName)) continue;
                timestamps.put(appData.packageName, System.currentTimeMillis());
            }
            return;
        }
        catch (Exception e) {
            return;
        }
    }

    public synchronized void removeExpired() {
        try {
            Collection<String> keySet = timestamps.keySet();
            if (keySet==null) return;

            final long INSTALL_TIMEOUT = 2;
            long current = System.currentTimeMillis();
            for (String keyPackageName : keySet) {
                Long time = timestamps.get(keyPackageName);
                if (time == null) continue;

                long cost = current - time;
                // The integer minutes must exceed 2. For example, 179999 ms gives 2 and the task
                // is kept, while 180000 ms gives 3 and it expires.
                long minutes = cost / (1000 * 60);
                if (minutes <= INSTALL_TIMEOUT) continue;

                // The stamp is removed before the task is resubmitted. If the task stays in tasks,
                // the next recordTimestamps gives it a fresh time.
                timestamps.remove(keyPackageName);
                if (tasks.containsKey(keyPackageName)) {
                    VSInstallHelper.getInstance().i(UIApp.getApp(), tasks.get(keyPackageName));
                }
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    public void addTask(AppData appData) {
        String packageName = appData.packageName;
        // A missing packageInfo is resolved first. The final put replaces any task with the same
        // package name, and a null packageName makes that put throw after the earlier side effects
        // have run.
        if (appData.packageInfo == null) {
            appData.packageInfo = PackageUtils.getPackageInfoFor(appData);
        }
        if (appData.isLocal && appData.drawable != null) {
            IconCache.getInstance().saveIcon(packageName, appData.versionCode, appData.drawable);
            appData.iconPath = IconCache.getInstance().getIconPath(packageName, appData.versionCode);
        }
        PreInstallStore.savePreInstall(appData);
        AppDataManager.getInstance().removeApp(appData.packageName, false, false);
        tasks.put(packageName, appData);
    }

    /**
     * Empty or null name returns null with no side effects; removeAppRecord also clears the app
     * record with both flags set.
     */
    public AppData removeTask(String packageName, boolean removeAppRecord) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        AppData removed = tasks.remove(packageName);
        // Dropping the stamp as well keeps a later task for the same package from inheriting an
        // old start time, since recordTimestamps skips packages that are already stamped.
        timestamps.remove(packageName);
        if (removeAppRecord) {
            AppDataManager.getInstance().removeApp(packageName, true, true);
        }
        return removed;
    }
}
