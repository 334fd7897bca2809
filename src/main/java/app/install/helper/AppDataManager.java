/*
 * Keeps the known apps as AppData entries, looked up by package name in a map and kept in
 * insertion order in a parallel list, and passes enable and disable events on to its own
 * registered ItemStateListeners. loadApps registers this object with the install and lifecycle
 * registries and seeds the list from the pre-install store. Later, addApp adds entries and reports
 * each one as disabled, while removeApp and local uninstalls drop entries and report them as
 * enabled. Most reads and changes lock on the map, and that lock also guards the list.
 */
package app.install.helper;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.install.preinstall.PreInstallStore;
import app.listener.install.AppInstallListenerRegistry;
import app.listener.install.AppLifecycleListenerRegistry;
import app.listener.registry.ListenerRegistry;
import app.plugin.lifecycle.AppInstallListener;
import app.plugin.lifecycle.PackageChangeListener;
import app.ui.itemcallbacks.ItemSelectListener;
import app.ui.itemcallbacks.ItemStateListener;
import app.util.GameLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppDataManager extends ListenerRegistry<ItemStateListener> implements ItemStateListener, AppInstallListener, PackageChangeListener {
    private static final String TAG;
    private static volatile AppDataManager instance = null;
    /**
     * Keyed by package name; the same AppData objects sit in appDataList, so both must change
     * together.
     */
    private final HashMap<String, AppData> appDataMap = new HashMap<>();
    private List<AppData> appDataList = new ArrayList();

    static {
        TAG = "s";
    }

    private AppDataManager() {
    }

    public static final AppDataManager getInstance() {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * The caller must hold the map lock; both collections are updated so lookups and listings stay
     * in step.
     */
    private void removeAppData(String packageName, AppData appData) {
        this.appDataMap.remove(packageName);
        this.appDataList.remove(appData);
    }

    public void addApp(AppData appData) {
        synchronized (this.appDataMap) {
            // A package that already has a task in InstallTaskCache is not added, and no event
            // fires for it.
            if (!InstallTaskCache.getInstance().containsTask(appData.packageName)) {
                this.appDataMap.put(appData.packageName, appData);
                this.appDataList.add(appData);
                onDisable(appData);
            }
        }
        GameLog.infoAll(TAG, "mAppDataList", this.appDataList);
    }

    public void listApps(ItemSelectListener itemSelectListener) {
        synchronized (this.appDataMap) {
            // Works on a copy; when no apps are known, pending install tasks are listed instead.
            // Callbacks run while the map lock is held, so a callback that blocks also blocks
            // every other locked method.
            ArrayList apps = new ArrayList();
            apps.addAll(this.appDataList);
            if (apps.isEmpty()) {
                apps.addAll(InstallTaskCache.getInstance().getAllTasks());
            }
            Iterator it = apps.iterator();
            while (it.hasNext()) {
                itemSelectListener.onItemSelected((AppData) it.next());
            }
        }
    }

    public AppData getAppData(String packageName) {
        AppData appData;
        synchronized (this.appDataMap) {
            appData = this.appDataMap.get(packageName);
        }
        return appData;
    }

    public void loadApps() {
        AppInstallListenerRegistry.getInstance().add(this);
        AppLifecycleListenerRegistry.getInstance().add(this);
        // The map is handed to the store, and whatever list the store returns is appended to
        // appDataList.
        this.appDataList.addAll(PreInstallStore.loadPreInstallList(this.appDataMap));
        GameLog.infoAll(TAG, "mAppDataList", this.appDataList);
    }

    public void installAllPending() {
        ArrayList apps = new ArrayList();
        // Iterates over a copy, so changes to appDataList during the installs don't disturb the
        // loop.
        apps.addAll(this.appDataList);
        Iterator it = apps.iterator();
        while (it.hasNext()) {
            AppData appData = (AppData) it.next();
            VSInstallHelper.getInstance().i(UIApp.getInstance(), appData);
        }
    }

    public boolean containsApp(String packageName) {
        return this.appDataMap.containsKey(packageName);
    }

    public void removeApp(String packageName, boolean deletePreInstall, boolean notifyListeners) {
        synchronized (this.appDataMap) {
            AppData removed = this.appDataMap.remove(packageName);
            // The pre-install record is deleted whether or not the package was in the map.
            if (deletePreInstall) {
                PreInstallStore.deletePreInstall(packageName);
            }
            if (removed != null) {
                // The map entry is already gone at this point, but this call still matters because
                // it removes the object from the list.
                removeAppData(removed.packageName, removed);
                if (notifyListeners) {
                    onEnable(removed);
                }
            }
        }
    }

    @Override
    public void onPackageRenamed(String oldPackageName, String newPackageName) {
    }

    @Override
    public void uninstallApp(String packageName) {
        synchronized (this.appDataMap) {
            AppData appData = this.appDataMap.get(packageName);
            // Only entries flagged isLocal are dropped on uninstall; the others stay listed.
            if (appData != null && appData.isLocal) {
                removeAppData(packageName, appData);
                onEnable(appData);
            }
        }
    }

    @Override
    public void onEnable(final AppData appData) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<ItemStateListener>() {
            @Override
            public void visit(ItemStateListener itemStateListener) {
                itemStateListener.onEnable(appData);
            }
        });
    }

    @Override
    public void onDisable(final AppData appData) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<ItemStateListener>() {
            @Override
            public void visit(ItemStateListener itemStateListener) {
                itemStateListener.onDisable(appData);
            }
        });
    }

    @Override
    public void onPackageMoved(String packageName, String path) {
    }

    @Override
    public void installApp(String packageName) {
    }
}
