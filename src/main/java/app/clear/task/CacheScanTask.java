/*
 * Measures the cache size of every installed app and reports the results as ClearInfo entries
 * under rootInfo. work creates one entry per package in packageSizes. From API 26 it reads sizes
 * synchronously from StorageStatsManager. On older platforms it calls the hidden
 * getPackageSizeInfo method, and the answers arrive in CacheStatsObserver on a binder thread.
 * pendingCount tracks the packages still unanswered, and every answer plus the end of work calls
 * publishResults. publishResults publishes once: it fills results, sets the root's total and
 * description, and notifies the listener. setResults must be called before the thread starts.
 */
package app.clear.task;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Process;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.util.FileUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CacheScanTask extends ResultScanTask<ClearInfo> {

    /**
     * Receives every entry in publishResults, so it must be set through setResults before that
     * runs.
     */
    private List<ClearInfo> results;

    /**
     * Sum of the positive cache sizes; the root's size and description are taken from it.
     */
    private long totalCacheBytes = 0;
    /**
     * Set to the app count in work and reduced by one per answer; publication waits for it to
     * reach zero while running.
     */
    private long pendingCount = 0;

    /**
     * Keyed by package name and written from both the scan thread and observer callbacks, which is
     * why a concurrent map is used.
     */
    private ConcurrentHashMap<String, ClearInfo> packageSizes = new ConcurrentHashMap<String, ClearInfo> ();

    public class CacheStatsObserver extends IPackageStatsObserver.Stub {
        private CacheStatsObserver () {
            super ();
        }

        @Override
        public void onGetStatsCompleted (PackageStats stats, boolean succeeded) throws RemoteException {
            // Runs on a binder callback thread; the counter and total are updated under the task lock.
            synchronized (CacheScanTask.this) {
                pendingCount--;
                if (stats != null && succeeded) {
                    ClearInfo info = packageSizes.get (stats.packageName);
                    // An answer for a package not in the map gets a fresh entry, but that entry is
                    // only posted, never added to the map or to results.
                    if (info == null) {
                        info = new ClearInfo ();
                        info.packageName = stats.packageName;
                    }
                    // Cache size here is internal cache plus external cache.
                    info.size = stats.cacheSize + stats.externalCacheSize;
                    if (info.size > 0) {
                        totalCacheBytes += info.size;
                    }
                    postResult (info);
                }
                // Called even on failure, so the last answer triggers publication once the count
                // reaches zero.
                publishResults ();
            }
        }
    }

    /**
     * Returns the cache bytes of one package on the default storage volume for the current user,
     * or 0 if the package is not found or the query throws an IOException.
     */
    @TargetApi (Build.VERSION_CODES.O)
    public static long queryCacheBytes (Context context, String packageName) {
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService (Context.STORAGE_STATS_SERVICE);

        try {
            StorageStats storageStats = storageStatsManager.queryStatsForPackage (StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle ());
            return storageStats.getCacheBytes ();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace ();
        } catch (IOException e) {
            e.printStackTrace ();
        }

        return 0;
    }

    /**
     * Publishes at most once. It skips when cancelled, already finished, or still waiting while
     * running. For example, with 120 apps it returns after 119 answers and publishes on the 120th.
     * If running was cleared by abort, the next call publishes whatever is present.
     */
    private synchronized void publishResults () {
        if (cancelled) {
            return;
        }
        if (finished) {
            return;
        }
        if (pendingCount > 0 && running) {
            return;
        }
        // Set before publishing so later answers or the final call in work return early.
        finished = true;
        // Includes every listed package, including those with zero cache.
        results.addAll (packageSizes.values ());
        rootInfo.size = totalCacheBytes;
        rootInfo.description = FileUtils.formatSize (totalCacheBytes);
        rootInfo.refresh = 0;
        rootInfo.select = ClearInfo.SELECTED;
        // Sorted by ClearInfo's natural order and then reversed.
        Collections.sort (results);
        Collections.reverse (results);
        notifyResult (results);
    }

    @Override
    public void notifyStart () {
        rootInfo.name = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_cache_garbage);
        rootInfo.setViewType (ClearInfo.VIEW_TYPE_TITLE_SYSTEM_CACHE);
        super.notifyStart ();
    }

    @Override
    public void work () {
        PackageManager pm = DalberaApplication.instance2.getPackageManager ();
        List<ApplicationInfo> appInfoList = pm.getInstalledApplications (PackageManager.GET_GIDS);

        CacheStatsObserver observer = new CacheStatsObserver ();
        // Set before any request is sent so early answers cannot bring the count to zero while
        // packages remain unrequested.
        pendingCount = appInfoList.size ();
        for (int i = 0; i < appInfoList.size (); i++) {
            // A stop ends the loop without publishing here; publication depends on later answers
            // calling publishResults.
            if (!running) {
                return;
            }
            ClearInfo info = new ClearInfo ();
            ApplicationInfo appInfo = appInfoList.get (i);
            CharSequence name = pm.getApplicationLabel(appInfo);
            // Apps with an empty label are shown by package name.
            if (TextUtils.isEmpty(name)) {
                name = appInfo.packageName;
            }
            info.packageName = appInfo.packageName;
            info.name = name.toString();
            info.icon = appInfo.loadIcon (pm);
            // Stored before the size request so the observer can find and update this entry.
            packageSizes.put (appInfo.packageName, info);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                long size = queryCacheBytes (DalberaApplication.instance2, appInfo.packageName);
                info.size = size;
                if (size > 0) {
                    totalCacheBytes += size;
                }
                postResult (info);
                pendingCount--;
                publishResults ();
            } else {
                requestPackageSize (appInfo.packageName, observer);
            }
        }
        // With no installed apps, pendingCount is already 0 and this call publishes an empty list
        // with total 0. After synchronous queries, finished is already set and the call returns.
        publishResults ();

    }

    // hidden PackageManager API, called through reflection on older platforms
    public void requestPackageSize (String packageName, IPackageStatsObserver.Stub observer) {
        try {
            PackageManager pm = DalberaApplication.instance2.getPackageManager ();
            Method mGetPackageSizeInfo = pm.getClass ().getMethod ("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            mGetPackageSizeInfo.invoke (pm, packageName, observer);
        } catch (NoSuchMethodException e) {
            e.printStackTrace ();
        } catch (IllegalAccessException e) {
            e.printStackTrace ();
        } catch (InvocationTargetException e) {
            e.printStackTrace ();
        }
    }

    public void setResults (List<ClearInfo> list) {
        results = list;
    }
}
