/*
 * Holds the list of installed and pending apps on one page and keeps it current from install,
 * download, update, permission and lifecycle events. appsByPackage indexes every listed entry by
 * package name and allApps holds the same entries in display order; vsApps holds pinned apps and
 * pendingApps the rest. The first refresh loads everything on a worker thread, and later refreshes
 * only ask for update checks. Most event callbacks end in updateAppState, which adds, refreshes or
 * removes one entry under a lock on appsByPackage. Listeners are registered in initData and
 * removed in onDestroy, so the two must stay paired.
 */
package ui.presenter.apps;

import android.text.TextUtils;

import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;

import app.util.ExecutorManager;
import app.ui.page.ListPresenter;
import callback.CallbackDispatcher;
import com.dalbera.lib.bean.ArrayDataBean;
import app.download.task.AppData;
import app.ui.stats.StatEvents;
import app.host.util.ToastUtils;
import app.ui.helper.DialogManager;
import app.config7.LightPlayCache;
import app.config7.VirtualConfigCache;
import app.config7.IconCache;
import app.config7.GameRedirectConfig;
import app.install.helper.VSInstallHelper;
import app.install.helper.AppDataManager;
import app.install.helper.InstallStatusNotifier;
import app.install.helper.InstallTaskCache;
import app.install.preinstall.PreInstallDao;
import app.install.preinstall.VirtualAppConfigStore;
import app.update.check.UpdateChecker;
import app.item.action.LocalAppOpPrefs;
import app.item.action.AppEventNotifier;
import app.item.action.AppStatusNotifier;
import app.download3.DownloadListener;
import app.download3.DownloadManager2;
import app.plugin.ads.PermissionListener;
import app.plugin.lifecycle.AppInstallListener;
import app.plugin.lifecycle.PackageChangeListener;
import app.ui.itemcallbacks.ItemActionListener;
import app.ui.itemcallbacks.ItemSelectListener;
import app.ui.itemcallbacks.ItemStateListener;
import app.service.ResultCallback;
import app.service.StatusCallback;
import app.callback6.StringCallback;
import app.listener.install.AppInstallListenerRegistry;
import app.listener.install.AppLifecycleListenerRegistry;
import app.listener.state.ArchiveStateListenerRegistry;
import ui.download.DownloadListView;
import virtualspace.dialog.GameUpdateDialog;
import virtualspace.open.check.VSOpenCheckEnvFragment;
import permission.storage.ui.AndroidDataPermissionFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppListPresenter extends ListPresenter<DownloadListView, AppData> implements ItemActionListener, ItemStateListener, AppInstallListener, PackageChangeListener, PermissionListener, StatusCallback, ResultCallback, StringCallback, DownloadListener {

    private static final String TAG = "b";

    /**
     * Entries in display order, kept in step with appsByPackage by cacheApp and clearCaches.
     */
    private List<AppData> allApps = new ArrayList<>();
    private List<AppData> vsApps = new ArrayList<>();
    /**
     * Installed apps that are not pinned, plus new entries reported by events that skip the
     * install check.
     */
    private List<AppData> pendingApps = new ArrayList<>();
    /**
     * Searched by findCandidate when package names are imported.
     */
    private List<AppData> candidateApps = new ArrayList<>();

    /**
     * Index by package name. It is also the lock object for the worker-thread load, updateAppState
     * and the group moves.
     */
    private final HashMap<String, AppData> appsByPackage = new HashMap<>();
    /**
     * Set by a non-incremental permission result; after that, a refresh only requests updates
     * instead of running a full check.
     */
    private boolean syncing;
    /**
     * False until the first load has run. onRefresh loads everything while it is false and only
     * checks for updates once it is true.
     */
    private boolean loaded;

    /**
     * Adds an entry to both the index and the ordered list unless its package is already indexed.
     * A duplicate keeps the first entry and still returns true; only null returns false. So the
     * order of calls decides which of two entries with the same package is shown.
     */
    private boolean cacheApp(AppData appData) {
        if (appData == null) {
            return false;
        }
        if (appsByPackage.containsKey(appData.packageName)) {
            return true;
        }
        appsByPackage.put(appData.packageName, appData);
        allApps.add(appData);
        return true;
    }

    private List<String> emptyNameList() {
        return new ArrayList<String>();
    }

    /**
     * Runs on a cached worker thread and holds the appsByPackage lock for the whole load. Entries
     * from the data manager are cached first, then the pinned and the other installed packages are
     * collected, each group sorted newest first, and cached after them, so allApps shows them in
     * that order.
     */
    private void loadInstalledApps() {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                synchronized (appsByPackage) {
                    AppDataManager.getInstance().listApps(new ItemSelectListener() {
                        @Override
                        public void onItemSelected(AppData appData) {
                            // Entries whose package is already indexed are skipped by cacheApp.
                            addAppToCache(AppListPresenter.this, appData);
                        }
                    });
                    List<AppData> pinnedList = new ArrayList<>();
                    List<AppData> otherList = new ArrayList<>();
                    // The archive of each package is restored before the GMS check, so packages
                    // skipped by that check still have their archive restored.
                    List<String> installVS = UIApp.getInstance().getInstallVSPackageList();
                    for (String packageName : installVS) {
                        AppData installAppData = UIApp.getInstance().getInstallAppData(packageName);
                        LightPlayCache.getInstance().restoreArchive(packageName);
                        if (VirtualConfigCache.getInstance().isGmsSupported(packageName)) {
                            continue;
                        }
                        // A package can give both its install task and its installed data. Both go
                        // into the group lists, but cacheApp keeps only the first one for the
                        // shown list.
                        AppData taskData = InstallTaskCache.getInstance().getTask(packageName);
                        if (taskData != null) {
                            if (PreInstallDao.isPinned(packageName)) {
                                pinnedList.add(taskData);
                            } else {
                                otherList.add(taskData);
                            }
                        }
                        if (installAppData != null) {
                            if (PreInstallDao.isPinned(packageName)) {
                                pinnedList.add(installAppData);
                            } else {
                                otherList.add(installAppData);
                            }
                        }
                    }
                    // The groups are cleared before they are refilled, so a repeated load doesn't
                    // duplicate their entries.
                    getVsApps(AppListPresenter.this).clear();
                    if (!pinnedList.isEmpty()) {
                        sortAppList(AppListPresenter.this, pinnedList);
                        getVsApps(AppListPresenter.this).addAll(pinnedList);
                        for (AppData appData : pinnedList) {
                            addAppToCache(AppListPresenter.this, appData);
                        }
                    }
                    getPendingApps(AppListPresenter.this).clear();
                    if (!otherList.isEmpty()) {
                        sortAppList(AppListPresenter.this, otherList);
                        getPendingApps(AppListPresenter.this).addAll(otherList);
                        for (AppData appData : otherList) {
                            addAppToCache(AppListPresenter.this, appData);
                        }
                    }
                    // Setting loaded before the post makes a later onRefresh take the update-check path
                    // instead of reloading.
                    setLoaded(AppListPresenter.this, true);
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            List<AppData> rows = new ArrayList<>();
                            rows.addAll(getAllApps(AppListPresenter.this));
                            rows.add(AppData.EMPTY);
                            // The list is handed over through onSuccess, with EMPTY appended as
                            // the last item.
                            getListView(AppListPresenter.this).onSuccess(new EntityResponseBean.Builder().setList(rows).build());
                        }
                    });
                    // The name list passed to the update check is always a new empty list.
                    List<String> nameList = emptyNameListOf(AppListPresenter.this);
                    UpdateChecker.getInstance().requestCheck(installVS, nameList);
                    // The pending apps are installed only after the list has been built from them.
                    AppDataManager.getInstance().installAllPending();
                }
            }
        });
    }

    /**
     * Moves a listed package between the two groups and rebuilds the shown list. fromVS true moves
     * it from pendingApps to vsApps, false moves it the other way. Null or unlisted names are
     * ignored. Both callers hold the appsByPackage lock.
     */
    private void moveBetweenGroups(String packageName, boolean fromVS) {
        if (packageName == null) {
            return;
        }
        if (!appsByPackage.containsKey(packageName)) {
            return;
        }
        AppData appData = appsByPackage.get(packageName);
        if (appData == null) {
            return;
        }
        if (fromVS) {
            pendingApps.remove(appData);
            vsApps.add(appData);
            notifyListChanged();
        } else {
            vsApps.remove(appData);
            pendingApps.add(appData);
            notifyListChanged();
        }
    }

    private void clearCaches() {
        appsByPackage.clear();
        allApps.clear();
    }

    /**
     * Rebuilds the index and the ordered list from scratch: data manager entries first, then
     * vsApps and then pendingApps, each sorted newest first. It pushes the rows, with a trailing
     * EMPTY row, straight to pageCallback on the calling thread.
     */
    private void notifyListChanged() {
        clearCaches();
        AppDataManager.getInstance().listApps(new ItemSelectListener() {
            @Override
            public void onItemSelected(AppData appData) {
                addAppToCache(AppListPresenter.this, appData);
            }
        });
        if (!vsApps.isEmpty()) {
            sortByDate(vsApps);
            for (AppData data : vsApps) {
                cacheApp(data);
            }
        }
        if (!pendingApps.isEmpty()) {
            sortByDate(pendingApps);
            for (AppData pendingData : pendingApps) {
                cacheApp(pendingData);
            }
        }
        loaded = true;
        List<AppData> rows = new ArrayList<>();
        rows.addAll(allApps);
        rows.add(AppData.EMPTY);
        pageCallback.onSuccess(new EntityResponseBean.Builder().setList(rows).build());
    }

    /**
     * Sorts in place by updateTime, newest first. For example, times 5, 9, 7 become 9, 7, 5. A
     * null entry compares as equal to anything.
     */
    private void sortByDate(List<AppData> appDataList) {
        Collections.sort(appDataList, new Comparator<AppData>() {
            @Override
            public int compare(AppData first, AppData second) {
                if (first != null && second != null) {
                    if (first.updateTime > second.updateTime) {
                        return -1;
                    }
                    if (first.updateTime == second.updateTime) {
                        return 0;
                    }
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * The static accessors below let the anonymous runnables reach private state. They return the
     * live fields, so changes made through them change the presenter.
     */
    public static CallbackDispatcher<ArrayDataBean<AppData>> getListView(AppListPresenter listPresenter) {
        return listPresenter.pageCallback;
    }

    public static boolean isSyncing(AppListPresenter listPresenter) {
        return listPresenter.syncing;
    }

    public static List emptyNameListOf(AppListPresenter listPresenter) {
        return listPresenter.emptyNameList();
    }

    public static HashMap getAppsByPackage(AppListPresenter listPresenter) {
        return listPresenter.appsByPackage;
    }

    public static boolean addAppToCache(AppListPresenter listPresenter, AppData appData) {
        return listPresenter.cacheApp(appData);
    }

    public static List getVsApps(AppListPresenter listPresenter) {
        return listPresenter.vsApps;
    }

    public static void sortAppList(AppListPresenter listPresenter, List<AppData> appList) {
        listPresenter.sortByDate(appList);
    }

    public static List getPendingApps(AppListPresenter listPresenter) {
        return listPresenter.pendingApps;
    }

    public static boolean setLoaded(AppListPresenter listPresenter, boolean loaded) {
        listPresenter.loaded = loaded;
        return loaded;
    }

    public static List getAllApps(AppListPresenter listPresenter) {
        return listPresenter.allApps;
    }

    /**
     * Redraws each listed package. A non-incremental result also sets syncing and imports
     * importList, and only then is the view told.
     */
    @Override
    public void onPermissionsResult(List<String> list, List<String> importList, boolean incremental) {
        if (!incremental) {
            syncing = true;
        }
        for (String packageName : list) {
            refreshApp(packageName);
        }
        if (!incremental) {
            importPackageNames(importList);
        }
        view.onPermissionsResult(list, importList, incremental);
    }

    /**
     * For each name that is not yet listed, looks up a candidate; a found candidate whose package
     * is still unlisted is cached and collected. Every name, listed or not, is appended to the
     * check preference as one comma-joined string, so ["a", "b"] gives "a,b". Candidates are shown
     * sorted newest first. Null or empty input does nothing.
     */
    public void importPackageNames(List<String> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                AppData candidate;
                List<AppData> candidates = new ArrayList<>();
                for (String s : list) {
                    if (appsByPackage.containsKey(s)) {
                        continue;
                    }
                    candidate = findCandidate(s);
                    if (candidate != null) {
                        if (appsByPackage.containsKey(candidate.packageName)) {
                            continue;
                        }
                        candidates.add(candidate);
                        cacheApp(candidate);
                    }
                }
                if (!list.isEmpty()) {
                    LocalAppOpPrefs.getInstance().appendCheck(TextUtils.join(",", list));
                }
                if (!candidates.isEmpty()) {
                    sortByDate(candidates);
                    view.showList(candidates);
                }
            }
        }
    }

    /**
     * Works on a copy of the current items on a worker thread, so the page's own list is not
     * iterated while the uninstalls run.
     */
    public void removeStaleApps() {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                List<AppData> dataList = new ArrayList<>();
                dataList.addAll(AppListPresenter.this.getItems());
                if (dataList.isEmpty()) return;
                for (AppData data : dataList) {
                    if (data.isSelected) {
                        boolean isRunning = UIApp.getInstance().isRunning(data.packageName);
                        // Selected apps that are not running are uninstalled.
                        if (!isRunning) {
                            UIApp.getInstance().uninstall(data.packageName);
                        }
                    }
                }
            }
        });

    }

    /**
     * The order of checks matters. An entry still marked checked is installed instead of launched.
     * Otherwise launchApp is tried, and only if it returns false does the code show the update
     * dialog, when an update exists and is not ignored, or else the environment check.
     */
    public void launchGame(String packageName) {
        StatEvents.logSkList("\u6253\u5f00\u6e38\u620f");
        // The stat event is logged before the name is checked, so calls with an empty name are
        // counted too.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        AppData appData = appsByPackage.get(packageName);
        if (appData == null) {
            return;
        }
        if (appData.checked) {
            setAppEnabledWithCheck(appData, true);
            return;
        }
        if (UIApp.getInstance().launchApp(packageName, appData.name)) return;
        if (!VirtualAppConfigStore.getVirtualAppConfig(appData.packageName).isUpdateIgnore && LightPlayCache.getInstance().hasUpdate(appData.packageName, appData.versionCode)) {
            GameUpdateDialog gameUpdateDialog = new GameUpdateDialog(activity);
            gameUpdateDialog.setUrl(appData.packageName);
            DialogManager.getInstance().addDialog(activity, gameUpdateDialog);
        } else {
            VSOpenCheckEnvFragment.openEnvCheck(activity, appData.packageName, true);
        }
    }

    /**
     * Re-checks the install state of a listed package; unlisted packages are ignored.
     */
    @Override
    public void onPackageMoved(String packageName, String target) {
        AppData appData = appsByPackage.get(packageName);
        if (appData == null) {
            return;
        }
        updateAppState(appData, false, true);
    }

    @Override
    public void onRemove(VSDownloadFileBean bean) {
        onProgress(bean);
    }

    /**
     * The package is added to the filter preference even when it is not listed. Only a listed
     * entry is removed from the view and announced in a toast.
     */
    @Override
    public void onResult(String packageName) {
        LocalAppOpPrefs.getInstance().appendFilter(packageName);
        AppData appData = appsByPackage.get(packageName);
        if (appData == null) {
            return;
        }
        view.removeApp(appData);
        ToastUtils.getInstance().showShortToast(activity.getString(R.string.toast_app_remove, appData.name));
    }

    /**
     * Central update for one entry, run under the appsByPackage lock. Null input and packages for
     * which isGmsSupported is true are ignored. With checkInstalled, an installed package is
     * refreshed, or added at the top if it is new, and a package that is no longer installed is
     * removed from every collection. Without it, a new package is cached, added to pendingApps and
     * put first; an entry marked checked is unchecked and moved first; any other entry gets the
     * new data copied into it.
     */
    public void updateAppState(AppData appData, boolean fromDownload, boolean checkInstalled) {
        AppData cachedData;
        synchronized (appsByPackage) {
            if (appData == null) {
                return;
            }
            String packageName = appData.packageName;
            if (VirtualConfigCache.getInstance().isGmsSupported(packageName)) {
                return;
            }
            cachedData = appsByPackage.get(packageName);
            if (checkInstalled) {
                if (UIApp.getInstance().isInstall(packageName)) {
                    if (cachedData != null) {
                        // The cached object is updated in place rather than replaced, so the same
                        // instance stays in allApps and in the group lists.
                        cachedData.copyFrom(appData);
                        view.refreshApp(cachedData);
                    } else {
                        cacheApp(appData);
                        view.putAppFirst(appData);
                    }
                } else {
                    // cachedData may be null here, so null is passed to remove and to removeApp.
                    appsByPackage.remove(packageName);
                    allApps.remove(cachedData);
                    view.removeApp(cachedData);
                    vsApps.remove(cachedData);
                    pendingApps.remove(cachedData);
                }
            } else if (cachedData == null) {
                cacheApp(appData);
                // A new entry reported without an install check joins the pending group.
                pendingApps.add(appData);
                view.putAppFirst(appData);
            } else if (cachedData.checked) {
                cachedData.checked = false;
                view.putAppFirst(cachedData);
            } else {
                cachedData.copyFrom(appData);
                view.refreshApp(cachedData);
            }
        }

    }

    @Override
    public void onStatus(String packageName) {
        AppData appData = appsByPackage.get(packageName);
        if (appData == null) {
            return;
        }
        updateAppState(appData, false, true);
    }

    /**
     * Runs the scale process check on a cached worker thread.
     */
    public void checkScaleReady() {
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                UIApp.getInstance().isScaleProcessOK();
            }
        });
    }

    /**
     * Linear search by package name that returns the first match, or null.
     */
    public AppData findCandidate(String packageName) {
        for (AppData appData : candidateApps) {
            if (TextUtils.equals(appData.packageName, packageName)) return appData;
        }
        return null;
    }

    @Override
    public void onDownload(AppData appData) {
        updateAppState(appData, true, false);
    }

    @Override
    public void onStart(VSDownloadFileBean bean) {
        onProgress(bean);
    }

    @Override
    public void onDelete(AppData appData) {
        updateAppState(appData, false, true);
    }

    /**
     * For packages in the config whitelist, saveTask is handed to the storage access request; for
     * other packages it runs at once.
     */
    public void setAppEnabledWithCheck(final AppData appData, final boolean installLink) {
        Runnable saveTask = new Runnable() {
            @Override
            public void run() {
                saveAppEnabled(appData, installLink);
            }
        };
        VirtualConfigCache configCache = VirtualConfigCache.getInstance();
        boolean inRequest = configCache.isInWhitelist(appData.packageName);
        if (inRequest) {
            AndroidDataPermissionFragment.requestStorageAccess(activity, saveTask, true, false);
        } else saveTask.run();
    }

    @Override
    public void onInstall(AppData appData) {
        updateAppState(appData, true, false);
    }

    public void saveAppEnabled(AppData appData, boolean installLink) {
        appData.isInstallLink = installLink;
        VSInstallHelper.getInstance().install(activity, appData);
    }

    @Override
    public void onUpdate(AppData appData) {
        updateAppState(appData, true, false);
    }

    /**
     * Only redraws a package that is already listed; unknown names are ignored.
     */
    public void refreshApp(String packageName) {
        AppData appData = appsByPackage.get(packageName);
        if (appData == null) {
            return;
        }
        view.refreshApp(appData);
    }

    /**
     * A bean for an unlisted package yields null here, and updateAppState then returns without
     * doing anything.
     */
    @Override
    public void onProgress(VSDownloadFileBean bean) {
        if (bean == null) {
            return;
        }
        AppData appData = appsByPackage.get(bean.packageName);
        updateAppState(appData, true, false);
    }

    @Override
    public void onResume(VSDownloadFileBean bean) {
        onProgress(bean);
    }

    /**
     * The install check is requested only when the package is not installed, so a shared package
     * that is not installed is removed from the list. An installed one takes the plain update
     * path.
     */
    @Override
    public void onShare(AppData appData) {
        if (appData == null) {
            return;
        }
        String packageName = appData.packageName;
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        updateAppState(appData, true, !UIApp.getInstance().isInstall(packageName));
    }

    /**
     * Clears isSelected on every current item in place.
     */
    public void resetSelection() {
        List<AppData> dataList = getItems();
        if (dataList == null) {
            return;
        }
        if (dataList.isEmpty()) return;
        Iterator<AppData> it = dataList.iterator();
        while (it.hasNext()) it.next().isSelected = false;
    }

    /**
     * Paging is off: the whole list is one page.
     */
    @Override
    public boolean hasNextPage() {
        return false;
    }

    @Override
    public void uninstallApp(String packageName) {

    }

    @Override
    public void installApp(String packageName) {

    }

    @Override
    public void onOpen(AppData appData) {
        updateAppState(appData, false, true);
    }

    /**
     * AppData.EMPTY is a shared object, so setting its name and package here changes the trailing
     * import row wherever it is used. Each registration below is undone in onDestroy.
     */
    @Override
    public void initData() {
        super.initData();
        IconCache.getInstance().initDirs(activity);
        GameRedirectConfig.getInstance().init();
        AppData emptyData = AppData.EMPTY;
        emptyData.name = activity.getResources().getString(R.string.playmods_250_text_import_app);
        emptyData.packageName = "1_1_2_3";
        AppInstallListenerRegistry.getInstance().add(this);
        AppLifecycleListenerRegistry.getInstance().add(this);
        AppDataManager.getInstance().add(this);
        InstallStatusNotifier.getInstance().add(this);
        // The update checker holds a single listener, which is set here and cleared, not removed,
        // in onDestroy.
        UpdateChecker.getInstance().setListener(this);
        AppStatusNotifier.getInstance().add(this);
        DownloadManager2.getInstance().addListener(this);
        AppEventNotifier.getInstance().add(this);
        ArchiveStateListenerRegistry.getInstance().add(this);
    }

    @Override
    public void onCompleted(boolean completed) {
        view.onCompleted(completed);
    }

    /**
     * A failed download is handled the same way as a cancelled one.
     */
    @Override
    public void onFailed(VSDownloadFileBean bean, String message) {
        onCancel(bean);
    }

    /**
     * Before the first load, loads everything. Afterwards it calls the update checker on a worker
     * thread: it requests updates if syncing is set, and otherwise runs a check of the installed
     * packages.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (loaded) {
            ExecutorManager.getInstance().runCached(new Runnable() {
                @Override
                public void run() {
                    if (isSyncing(AppListPresenter.this)) {
                        UpdateChecker.getInstance().requestUpdates();
                        return;
                    }
                    List<String> installVS = UIApp.getInstance().getInstallVSPackageList();
                    List<String> nameList = emptyNameListOf(AppListPresenter.this);
                    UpdateChecker.getInstance().requestCheck(installVS, nameList);
                }
            });
        } else {
            loadInstalledApps();
        }
    }

    @Override
    public void onEnable(AppData appData) {
        updateAppState(appData, true, false);
    }

    @Override
    public void onDisable(AppData appData) {
        updateAppState(appData, true, false);
    }

    @Override
    public void onFinish(String packageName) {
        refreshApp(packageName);
    }

    /**
     * Success moves the package from pendingApps to vsApps, and onError moves it back. Both take
     * the lock that moveBetweenGroups relies on.
     */
    @Override
    public void onSuccess(String packageName) {
        synchronized (appsByPackage) {
            moveBetweenGroups(packageName, true);
        }
    }

    @Override
    public void onError(String packageName) {
        synchronized (appsByPackage) {
            moveBetweenGroups(packageName, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppInstallListenerRegistry.getInstance().remove(this);
        AppLifecycleListenerRegistry.getInstance().remove(this);
        AppDataManager.getInstance().remove(this);
        InstallStatusNotifier.getInstance().remove(this);
        UpdateChecker.getInstance().setListener(null);
        AppStatusNotifier.getInstance().remove(this);
        DownloadManager2.getInstance().removeListener(this);
        AppEventNotifier.getInstance().remove(this);
        ArchiveStateListenerRegistry.getInstance().remove(this);
    }

    /**
     * Unlike onProgress, this skips unlisted packages before calling updateAppState.
     */
    @Override
    public void onCancel(VSDownloadFileBean bean) {
        if (bean == null) {
            return;
        }
        AppData appData = appsByPackage.get(bean.packageName);
        if (appData == null) {
            return;
        }
        updateAppState(appData, true, false);
    }

    @Override
    public void onPause(VSDownloadFileBean bean) {
        onProgress(bean);
    }

    /**
     * Looks the entry up under the old package name through UIApp; a null result is ignored by
     * updateAppState.
     */
    @Override
    public void onPackageRenamed(String packageName, String newName) {
        AppData appData = UIApp.getInstance().getInstallAppData(packageName);
        updateAppState(appData, true, false);
    }

    @Override
    public void onFavorite(AppData appData) {
        updateAppState(appData, true, false);
    }

    @Override
    public void onRename(AppData appData) {
        updateAppState(appData, true, false);
    }

    @Override
    public void onRemove(AppData appData) {
        updateAppState(appData, false, true);
    }
}
