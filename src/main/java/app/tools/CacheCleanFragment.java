/*
 * Runs a storage cleanup screen in two phases: a scan phase in which three background scan tasks
 * fill item lists, and a clean phase driven by a CleanupThread. onRefresh starts the scans, and
 * each scan's onResult ORs its bit into stateFlags and rebuilds the rows. startClean only begins
 * deleting once stateFlags equals STAGE_ALL. refreshList turns allItems plus any expanded child
 * lists into rows, recomputes totalSize and posts the result to the UI handler. The lists are
 * shared by scan callbacks, the worker thread and the cleaner, and selectedInstalls and
 * selectedLargeFiles hold the items that are kept rather than deleted.
 */
package app.tools;

import android.content.Context;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.EntityResponseBean;

import app.clear.task.CacheScanTask;
import app.clear.task.CleanupThread;
import app.clear.task.ClearCallback;
import app.clear.task.EmptyListener;
import app.clear.task.MemoryScanTask;
import app.clear.task.ScanTask;
import app.clear.task.StorageScanTask;
import app.settings.view.SettingsView;
import app.ui.page.ListPresenter;
import app.ui.helper.HandlerUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheCleanFragment extends ListPresenter<SettingsView, BaseBean> {

    // Values held in stateFlags: the three scan bits, then the cleaning and finished states
    public static final int STAGE_CACHE = 0x01;
    public static final int STAGE_TEMP = 0x02;
    public static final int STAGE_INSTALLATION = 0x04;
    public static final int STAGE_LARGE_FILE = 0x08;
    public static final int STAGE_FINISHED = 0x10;

    /**
     * Equals 0x07, the three scan bits together; startClean proceeds only when stateFlags equals
     * exactly this value.
     */
    public static final int STAGE_ALL = STAGE_CACHE | STAGE_TEMP | STAGE_INSTALLATION;

    /**
     * Top-level group rows in the order the scans add them: cache root, temp root,
     * installation-package root, then large-file root, at indices 0 to 3. The cleaner walks them
     * by position.
     */
    private List<ClearInfo> allItems = new ArrayList<>();

    private List<ClearInfo> cacheItems = new ArrayList<>();

    private List<ClearInfo> tempItems = new ArrayList<>();

    private List<ClearInfo> installItems = new ArrayList<>();

    private List<ClearInfo> largeFileItems = new ArrayList<>();

    /**
     * Install packages to keep: deleteUnselected deletes every child of the group that is not in
     * this list, and refreshList subtracts their sizes from totalSize.
     */
    private List<ClearInfo> selectedInstalls = new ArrayList<>();

    /**
     * Filled with every large file once the storage scan reports, so by default no large file is
     * deleted.
     */
    private List<ClearInfo> selectedLargeFiles = new ArrayList<>();

    /**
     * Every started scan task, so that startClean can abort them and onDestroy can cancel them.
     */
    private List<ScanTask> tasks = new ArrayList<>();

    /**
     * Scan bits accumulate by OR while scanning. startClean replaces the value with
     * STAGE_LARGE_FILE and the last deletion step replaces it with STAGE_FINISHED, so the checks
     * against STAGE_ALL fail after that.
     */
    private int stateFlags = 0;

    /**
     * Written by refreshList's runnable, possibly on the worker thread, and read by startClean to
     * decide whether there is anything to clean.
     */
    private long totalSize = 0;

    /**
     * Snapshot of totalSize taken when cleaning starts and reported to the view when cleaning
     * finishes.
     */
    private long cleanTargetSize = 0;

    private CleanupThread cleaner = null;

    /**
     * Holds the thread from the latest refreshList(true) call; onDestroy interrupts only this last
     * one.
     */
    private Thread worker = null;

    private void startCacheScan() {
        // The root is added to allItems before the task starts, which fixes the cache group's
        // position ahead of the groups added later.
        ClearInfo info = new ClearInfo();
        allItems.add(info);
        MemoryScanTask task = new MemoryScanTask();
        task.setHandler(handler);
        task.setRoot(info);
        task.setItemListener(new EmptyListener<ClearInfo>() {
            @Override
            public void onResult(List<ClearInfo> bases) {
                // The bit is set before refreshing so that the rebuilt view shows this scan as
                // done.
                stateFlags |= STAGE_CACHE;
                cacheItems.addAll(bases);
                refreshList(true);
            }
        });
        tasks.add(task);
        task.start();
    }

    private void startPackageScan() {
        ClearInfo apkRoot = new ClearInfo();
        // View type 3 marks the installation-package group, which refreshList expands with
        // installItems and prices against selectedInstalls; view type 4 below does the same with
        // the large-file lists.
        apkRoot.setViewType(3);
        apkRoot.name = (LibApplication.instance.getResources().getString(com.dalbera.lib.R.string.playmods_text_app_clear_installation_package));
        apkRoot.refresh = 1;
        allItems.add(apkRoot);

        ClearInfo largeRoot = new ClearInfo();
        largeRoot.setViewType(4);
        largeRoot.name = (LibApplication.instance.getResources().getString(com.dalbera.lib.R.string.playmods_text_app_clear_large_file));
        largeRoot.refresh = 1;
        allItems.add(largeRoot);

        StorageScanTask task = new StorageScanTask();
        task.setHandler(handler);
        task.setApkRoot(apkRoot);
        // The shared lists are handed to the task. onResult reads largeFileItems once the task
        // reports, so any large files placed there become kept by default.
        task.setApkList(installItems);
        task.setLargeRoot(largeRoot);
        task.setLargeList(largeFileItems);
        task.setItemListener(new EmptyListener<ClearInfo>() {
            @Override
            public void onResult(List<ClearInfo> bases) {
                // This scan sets only STAGE_INSTALLATION, which together with the cache and temp
                // bits makes up STAGE_ALL.
                stateFlags |= STAGE_INSTALLATION;
                selectedLargeFiles.addAll(largeFileItems);
                refreshList(true);
            }

            @Override
            public void onItem(ClearInfo data) {
                // Per-item progress is shown only until all scans are complete; after stateFlags
                // reaches STAGE_ALL, per-item reports change nothing on screen.
                if (STAGE_ALL != stateFlags) {
                    ((SettingsView) view).showError(data.path);
                    ((SettingsView) view).showClearSize(computeTotalSize());
                }
            }
        });
        tasks.add(task);
        task.start();
    }

    private void startTempScan() {
        ClearInfo info = new ClearInfo();
        allItems.add(info);
        CacheScanTask task = new CacheScanTask();
        // Results go directly into tempItems, which the cleaner later receives through getItems.
        task.setResults(tempItems);
        task.setHandler(handler);
        task.setRoot(info);
        task.setItemListener(new EmptyListener<ClearInfo>() {
            @Override
            public void onResult(List<ClearInfo> bases) {
                stateFlags |= STAGE_TEMP;
                refreshList(true);
            }

            @Override
            public void onItem(ClearInfo data) {
                if (STAGE_ALL != stateFlags) {
                    ((SettingsView) view).showClearSize(computeTotalSize());
                }
            }
        });
        tasks.add(task);
        task.start();
    }

    /**
     * Builds the row list and the clean size either on a new thread (wait true) or on the calling
     * thread, then posts the view update to the handler. With wait true, the build runs on the new
     * thread after this synchronized method has already returned.
     */
    public synchronized void refreshList(boolean wait) {
        if (ViewUtils.isActivityFinishing(activity))
            return;

        Runnable run = new Runnable() {
            @Override
            public void run() {

                List<BaseBean> list = new ArrayList<>();
                long totalSizeLocal = 0;
                // Each root is followed by its children only when it is expanded. Its size is
                // added first, and the sizes of its kept parts are subtracted afterwards.
                for (int index = 0; index < allItems.size(); ++index) {
                    ClearInfo clearInfo = allItems.get(index);
                    list.add(clearInfo);
                    totalSizeLocal += clearInfo.size;

                    switch (clearInfo.getViewType()) {
                        case 3:
                            if (clearInfo.expand == 1) {
                                list.addAll(installItems);
                            }
                            // Example: a package group of 300 with children 100 and 200 where only
                            // the 100 is kept gives 300 − 100 = 200. If every child is kept, the
                            // whole 300 is removed, giving 0. With no packages found both counts
                            // are 0, so the group's own size is subtracted.
                            if (selectedInstalls.size() != installItems.size()) {
                                for (ClearInfo subInfo : selectedInstalls) {
                                    totalSizeLocal -= subInfo.size;
                                }
                            } else {
                                totalSizeLocal -= clearInfo.size;
                            }
                            break;
                        case 4:
                            if (clearInfo.expand == 1) {
                                list.addAll(largeFileItems);
                            }
                            if (selectedLargeFiles.size() != largeFileItems.size()) {
                                for (ClearInfo subInfo : selectedLargeFiles) {
                                    totalSizeLocal -= subInfo.size;
                                }
                            } else {
                                totalSizeLocal -= clearInfo.size;
                            }
                            break;
                        // A view type 2 row counts toward the size only when its select flag is 1.
                        case 2:
                            if (clearInfo.select != 1) {
                                totalSizeLocal -= clearInfo.size;
                            }
                            break;
                    }
                }

                totalSize = totalSizeLocal;

                // View calls are posted to the handler because the build may run off the UI
                // thread. The finishing check is repeated there because the activity can finish in
                // the meantime.
                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (ViewUtils.isActivityFinishing(activity))
                            return;
                        ((SettingsView) view).showProgress(stateFlags);
                        ((SettingsView) view).showClearSize(totalSize);

                        EntityResponseBean<ArrayDataBean<BaseBean>> responseBean = new EntityResponseBean.Builder<BaseBean>().setList(list).build();
                        CacheCleanFragment.this.onDataLoaded(responseBean, false);
                    }
                });
            }
        };

        // The clean phase calls this with false from deleteUnselected, so the rows are rebuilt
        // before the cleaner moves to the next position.
        if (wait) {
            worker = new Thread(run);
            worker.start();
        } else {
            run.run();
        }
    }

    /**
     * Called by the cleaner for the group at position pos. It deletes from disk every child of
     * that group that is not in the matching kept list and removes the child from the group.
     * Iterating backwards lets children be removed without skipping the next one.
     */
    public void deleteUnselected(ClearInfo clearInfo, int pos) {
        if (pos == 3) {
            for (int index = clearInfo.child.size() - 1; index >= 0; --index) {
                ClearInfo info = clearInfo.child.get(index);
                if (!selectedInstalls.contains(info)) {
                    new File(info.path).delete();
                    clearInfo.child.remove(info);
                }
            }
        } else if (pos == 4) {
            for (int index = clearInfo.child.size() - 1; index >= 0; --index) {
                ClearInfo info = clearInfo.child.get(index);
                if (!selectedLargeFiles.contains(info)) {
                    new File(info.path).delete();
                    clearInfo.child.remove(info);
                }
            }
            // After the large-file branch, the refresh flag is cleared. The cleaner is then either
            // moved to the next position or, when pos is at or past the last index of allItems,
            // set to 100 and the finish is reported.
            clearInfo.refresh = 0;
            // Example: with four roots in allItems, pos 4 is not below 3, so this takes the
            // finishing branch.
            if (pos < allItems.size() - 1) {
                refreshList(false);
                cleaner.setPosition(pos + 1);
            } else {
                // Scan bits ORed onto STAGE_FINISHED later can never equal STAGE_ALL, so cleaning
                // cannot start again from this state.
                stateFlags = STAGE_FINISHED;
                cleaner.setPosition(100);
                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        ((SettingsView) view).showCleanFinished(cleanTargetSize);
                    }
                });
            }
        }
    }

    /**
     * Unless stateFlags equals STAGE_ALL (scans incomplete, or cleaning already begun), this only
     * aborts every scan task and returns. Otherwise it refuses a zero size, switches to the
     * cleaning state, locks every root row and starts a new CleanupThread at position 0.
     */
    public void startClean() {
        if (STAGE_ALL != stateFlags) {
            for (ScanTask task : tasks) {
                task.abort();
            }
            return;
        }

        if (totalSize == 0) {
            ToastUtils.getInstance().showLongToastRes(com.dalbera.lib.R.string.playmods_toast_app_clear_size_is_empty);
            return;
        }

        // Leaving STAGE_ALL means a second call during cleaning only aborts scans and does not
        // start another cleaner.
        stateFlags = STAGE_LARGE_FILE;

        for (int index = 0; index < allItems.size(); ++index) {
            ClearInfo clearInfo = allItems.get(index);
            // Each root collapses and stops taking clicks while it shows the finish tip.
            clearInfo.refresh = 1;
            clearInfo.description = LibApplication.instance.getResources().getString(com.dalbera.lib.R.string.playmods_text_app_clear_tip_finish);
            clearInfo.expand = 0;
            clearInfo.click = 0;
        }

        refreshList(true);

        // Kept for showCleanFinished at the end of the clean.
        cleanTargetSize = totalSize;

        cleaner = new CleanupThread();
        // The cleaner reaches back into this presenter only through this callback: it rebuilds
        // rows, reads tempItems and allItems, and hands each finished group to deleteUnselected.
        cleaner.setCallback(new ClearCallback() {
            @Override
            public void setCleaning(boolean wait) {
                refreshList(wait);
            }

            @Override
            public List<ClearInfo> getItems() {
                return tempItems;
            }

            @Override
            public List<ClearInfo> getQueue() {
                return allItems;
            }

            @Override
            public void notifyItem(ClearInfo clearInfo, int pos) {
                deleteUnselected(clearInfo, pos);
            }

            @Override
            public Context getContext() {
                return activity;
            }
        });
        cleaner.setPosition(0);
        cleaner.start();
    }

    public List<ClearInfo> getSelectedInstalls() {
        return selectedInstalls;
    }

    public List<ClearInfo> getSelectedLargeFiles() {
        return selectedLargeFiles;
    }

    /**
     * Sums only the root sizes in allItems, ignoring children and selection, which gives the raw
     * found size shown while scanning.
     */
    public long computeTotalSize() {
        long result = 0;
        for (ClearInfo info : allItems) {
            result += info.size;
        }
        return result;
    }

    public void refreshOnItemChange(ClearInfo clearInfo) {
        // Only group rows (types 3 and 4) add or remove child rows when they expand or collapse,
        // so other types need no rebuild.
        if (3 == clearInfo.getViewType() ||
                4 == clearInfo.getViewType()) {
            refreshList(true);
        }
    }

    public void toggleItemSelection(ClearInfo clearInfo) {
        // Type 5 rows are install packages, and any other type is treated as a large file. The
        // parent's select becomes 1 only when its kept list is emptied, and 0 as soon as one item
        // is kept.
        if (5 == clearInfo.getViewType()) {
            if (selectedInstalls.contains(clearInfo)) {
                selectedInstalls.remove(clearInfo);
                clearInfo.parent.select = selectedInstalls.isEmpty() ? 1 : 0;
            } else {
                selectedInstalls.add(clearInfo);
                clearInfo.parent.select = 0;
            }
        } else {
            if (selectedLargeFiles.contains(clearInfo)) {
                selectedLargeFiles.remove(clearInfo);
                clearInfo.parent.select = selectedLargeFiles.isEmpty() ? 1 : 0;
            } else {
                selectedLargeFiles.add(clearInfo);
                clearInfo.parent.select = 0;
            }
        }
        refreshList(true);
    }

    public void toggleGroupSelection(ClearInfo clearInfo) {
        if (3 == clearInfo.getViewType()) {
            // select 0 keeps every child of the group, and any other value clears the kept list.
            if (clearInfo.select == 0) {
                selectedInstalls.addAll(installItems);
            } else {
                selectedInstalls.clear();
            }
        } else if (4 == clearInfo.getViewType()) {
            if (clearInfo.select == 0) {
                selectedLargeFiles.addAll(largeFileItems);
            } else {
                selectedLargeFiles.clear();
            }
        }
        refreshList(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Scans start in this order so that allItems holds the cache, temp, package and large-file
        // roots at indices 0 to 3. The immediate refreshList shows these empty roots before any
        // scan reports.
        startCacheScan();
        startTempScan();
        startPackageScan();
        refreshList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (ScanTask task : tasks) {
            task.cancel();
        }
        try {
            // cleaner is null until startClean runs, and worker is null until refreshList(true)
            // runs. Calling interrupt on either then throws, and each catch logs the error so the
            // other thread is still interrupted.
            cleaner.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            worker.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
