/*
 * Walks external storage on a cached executor thread. Every .apk file goes into apkList under
 * apkRoot, and every other file of at least LARGE_FILE_SIZE goes into largeList under largeRoot.
 * Each find adds to its root's size and count and is posted through postResult. The four setters
 * must be called before start, because the scan writes into those objects. Each walk increments
 * pendingCount when it begins, and publishResults decrements it at the walk's end. When the count
 * reaches zero, completedCount allows only one publication, which sorts both lists, fills the root
 * descriptions and calls notifyResult with null.
 */
package app.clear.task;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.support2.InstalledPackageCache;
import app.storage.dao.DownloadDao;
import app.util.ExecutorManager;
import app.util.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicLong;

public class StorageScanTask extends ResultScanTask<ClearInfo> {

    private ClearInfo apkRoot;
    private List<ClearInfo> apkList;
    private ClearInfo largeRoot;
    private List<ClearInfo> largeList;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final long LARGE_FILE_SIZE = 10 * 1024 * 1024;
    /**
     * Walks started but not yet finished.
     */
    private AtomicLong pendingCount;
    /**
     * Number of publications made; checking for 0 keeps publication to one.
     */
    private AtomicLong completedCount;

    /**
     * Called exactly once at the end of each walk, including its early exits. When cancelled it
     * returns without decrementing.
     */
    private void publishResults () {
        if (cancelled) {
            return;
        }
        pendingCount.addAndGet (-1);
        try {
            // Waits 500 ms before checking the count.
            Thread.sleep (500L);
        } catch (InterruptedException e) {
            e.printStackTrace ();
        }
        // With the single walk started by work, pendingCount goes from 1 to 0 with completedCount
        // at 0, so it publishes and completedCount becomes 1.
        if (pendingCount.get () == 0 && completedCount.get () <= 0) {
            completedCount.incrementAndGet ();
            //publish apk
            {
                apkRoot.refresh = 0;
                apkRoot.child = apkList;
                if (apkList.size () > 0) {
                    Collections.sort (apkList);
                    Collections.reverse (apkList);
                    // Only the APK root becomes selected, and only if something was found; the
                    // large-file root keeps its selection state.
                    apkRoot.select = ClearInfo.SELECTED;
                    apkRoot.description = FileUtils.formatSize (apkRoot.size);
                } else {
                    apkRoot.description = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_did_not_find);
                }
            }
            //publish large
            {
                largeRoot.refresh = 0;
                largeRoot.child = largeList;
                if (largeList.size () > 0) {
                    Collections.sort (largeList);
                    Collections.reverse (largeList);
                    largeRoot.description = FileUtils.formatSize (largeRoot.size);
                } else {
                    largeRoot.description = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_did_not_find);
                }
            }
            // Passes null because the data reaches the listener through the shared roots and
            // lists.
            notifyResult (null);
        }
    }

    /**
     * Runs the walk on the executor, so work returns right away and completion is signalled by
     * publishResults.
     */
    private void scanDirectory (final File root) {
        ExecutorManager.getInstance ().runCached (new Runnable () {
            // An explicit stack gives a depth-first walk without recursion, so deep trees cannot
            // overflow the call stack.
            public Stack<File> dirStack = new Stack<File> ();

            @Override
            public void run () {
                // Incremented before any return path, so each publishResults call is matched by
                // this increment.
                pendingCount.incrementAndGet ();
                if (root == null || !root.exists ()) {
                    publishResults ();
                    return;
                }
                if (!running) {
                    publishResults ();
                    return;
                }
                // A null listing means the root is not a readable directory, so the walk ends with
                // nothing found.
                if (root.listFiles () == null) {
                    publishResults ();
                    return;
                }
                dirStack.push (root);
                while (!dirStack.empty ()) {
                    File file = dirStack.pop ();
                    // Directories are only expanded: their children are pushed and they are never
                    // counted as files.
                    if (file.isDirectory ()) {
                        File files[] = file.listFiles ();
                        if (files != null) {
                            for (int i = 0; i < files.length; i++) {
                                dirStack.push (files[i]);
                            }
                        }
                        continue;
                    }
                    // Checked per file, so a stop ends the walk within one file and still
                    // publishes what was collected.
                    if (!running) {
                        publishResults ();
                        return;
                    }

                    ClearInfo info = null;
                    String filename = file.getName ();
                    if (filename.endsWith (".apk")) {
                        String path = file.getAbsolutePath ();
                        info = new ClearInfo ();
                        info.size = file.length ();
                        info.broken = 0;

                        PackageManager pm = DalberaApplication.instance2.getPackageManager ();
                        // Returns null when the file cannot be parsed as a package archive; such
                        // files take the broken branch.
                        PackageInfo packageInfo = pm.getPackageArchiveInfo (path, PackageManager.GET_ACTIVITIES);
                        if (packageInfo != null) {
                            // point the archive's app info at the file so label and icon can be loaded
                            final ApplicationInfo appInfo = packageInfo.applicationInfo;
                            appInfo.sourceDir = path;
                            appInfo.publicSourceDir = path;
                            info.name = appInfo.loadLabel (pm).toString ();
                            info.icon = packageInfo.applicationInfo.loadIcon (pm);
                            // Tells whether an app with the same package name is installed.
                            if (InstalledPackageCache.getInstance().getBean(packageInfo.packageName) != null) {
                                info.apkInfo = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_tip_install);
                            } else {
                                info.apkInfo = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_tip_install_not);
                            }
                        } else {
                            info.name = filename;
                            info.broken = 1;
                            if (DownloadDao.existsByPath (DalberaApplication.instance2, path)) {
                                info.apkInfo = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_tip_apk_down_by_app);
                                // A broken APK that matches a download record is skipped entirely:
                                // it is neither listed, counted nor posted.
                                continue;
                            }
                            info.apkInfo = LibApplication.instance.getResources ().getString (R.string.playmods_text_app_clear_tip_apk_broken);
                        }
                        info.description = FileUtils.formatSize (info.size);
                        info.path = file.getAbsolutePath ();
                        info.setViewType (ClearInfo.VIEW_TYPE_TITLE_APK_CONTENT);

                        info.parent = apkRoot;
                        apkRoot.size += info.size;
                        apkRoot.count++;
                        apkList.add (info);
                    } else if (file.length () >= LARGE_FILE_SIZE) {
                        info = new ClearInfo ();
                        info.size = file.length ();
                        info.name = filename;
                        info.path = file.getAbsolutePath ();
                        info.description = FileUtils.formatSize (info.size);
                        info.setViewType (ClearInfo.VIEW_TYPE_TITLE_FILE_CONTENT);

                        info.parent = largeRoot;
                        largeRoot.size += info.size;
                        largeRoot.count++;
                        largeList.add (info);
                    }
                    // Null for non-APK files under the size limit, which are ignored.
                    if (info != null) {
                        postResult (info);
                    }
                }
                publishResults ();
            }
        });
    }

    @Override
    public void work () {
        // New counters for each run, so a second run can publish again.
        pendingCount = new AtomicLong (0);
        completedCount = new AtomicLong (0);
        // Only one walk is started, so pendingCount returns to 0 when that walk ends.
        File sdRooot = Environment.getExternalStorageDirectory ();
        if (sdRooot != null) {
            scanDirectory (sdRooot);
        }
    }

    public void setApkRoot (ClearInfo root) {
        apkRoot = root;
    }

    public void setApkList (List<ClearInfo> list) {
        apkList = list;
    }

    public void setLargeRoot (ClearInfo root) {
        largeRoot = root;
    }

    public void setLargeList (List<ClearInfo> list) {
        largeList = list;
    }
}
