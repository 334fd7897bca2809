/*
 * Process-wide singleton that relays item actions for an AppData to every registered
 * ItemActionListener, first updating the AppData's own state for several events. Depending on the
 * event it sets status to an InstallStatus value, calls a mark method, drops the package's cached
 * task in InstallTaskCache, or builds a failure reason string. Because all of this happens before
 * the fan-out, listeners see the already-updated AppData. AppDataCopier.writeStream drives
 * onUpdate repeatedly while files are copied.
 */
package app.install.helper;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.listener.registry.ListenerRegistry;
import app.ui.itemcallbacks.ItemActionListener;

public class InstallStatusNotifier extends ListenerRegistry<ItemActionListener> implements ItemActionListener {

    private InstallStatusNotifier() {
    }

    /**
     * Double-checked locking on the volatile field ensures exactly one instance is created.
     */
    public static final InstallStatusNotifier getInstance() {
        if (instance == null) {
            synchronized (InstallStatusNotifier.class) {
                if (instance == null) {
                    instance = new InstallStatusNotifier();
                }
            }
        }
        return instance;
    }

    private static volatile InstallStatusNotifier instance;

    @Override
    public void onDownload(final AppData appData) {
        // markInstall runs before any listener is called, so listeners observe the marked AppData.
        appData.markInstall();
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onDownload(appData);
            }
        });
    }

    @Override
    public void onDelete(final AppData appData) {
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onDelete(appData);
            }
        });
    }

    @Override
    public void onInstall(final AppData appData) {
        // The status is set before the fan-out, so listeners read STATUS_COPY_OBB.
        appData.status = InstallStatus.STATUS_COPY_OBB;
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onShare(appData);
            }
        });
    }

    @Override
    public void onUpdate(final AppData appData) {
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onUpdate(appData);
            }
        });
    }

    @Override
    public void onShare(final AppData appData) {
        // Status is reset and the package's cached task is removed before listeners run, so a
        // listener that queries InstallTaskCache no longer finds this task.
        appData.status = InstallStatus.STATUS_NONE;
        InstallTaskCache.getInstance().removeTask(appData.packageName, true);
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onShare(appData);
            }
        });
    }

    @Override
    public void onOpen(final AppData appData) {
        String appName = appData.name;
        // The reason is empty for installs started automatically from a local apk. Otherwise a
        // local app gets the package-installer failure message and a non-local one gets the
        // message suggesting a local install, each formatted with the app name.
        appData.reason = appData.autoInstallByLocalApk ? "" :
                (appData.isLocal ? UIApp.getInstance().getResources().getString(R.string.playmods_250_toast_vs_tip_4_package_installer_install_fail, appName) :
                        UIApp.getInstance().getResources().getString(R.string.toast_vs_tip_4_install_fail_try_2_install_local, appName));
        // The cached task is dropped before listeners see the failure reason.
        InstallTaskCache.getInstance().removeTask(appData.packageName, true);
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onOpen(appData);
            }
        });
    }

    @Override
    public void onRemove(final AppData appData) {
        // Status becomes STATUS_COPY_DATA before any listener is notified.
        appData.status = InstallStatus.STATUS_COPY_DATA;
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onShare(appData);
            }
        });
    }

    @Override
    public void onRename(final AppData appData) {
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onRename(appData);
            }
        });
    }

    @Override
    public void onFavorite(final AppData appData) {
        // markStart runs before listeners are notified.
        appData.markStart();
        forEachNonNull(listeners, new ListenerVisitor<ItemActionListener>() {
            @Override
            public void visit(ItemActionListener listener) {
                listener.onFavorite(appData);
            }
        });
    }

}
