/*
 * A singleton PackageChangeListener that, for each package move or rename, first notifies
 * InstallBridge and then relays the event to the registered PackageChangeListeners. UIApp objects
 * are refused at registration, as in the install registry, so they only get these events from
 * elsewhere.
 */
package app.listener.install;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.bridge2.InstallBridge;
import app.listener.registry.ListenerRegistry;
import app.plugin.lifecycle.PackageChangeListener;

/**
 * 应用生命周期的相关监听注册类（同时也管理与InstallBridge的事件分发）
 */
public class AppLifecycleListenerRegistry extends ListenerRegistry<PackageChangeListener> implements PackageChangeListener {

    private static volatile AppLifecycleListenerRegistry instance;

    private AppLifecycleListenerRegistry() {
    }

    public static AppLifecycleListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleListenerRegistry.class) {
                if (instance == null) {
                    instance = new AppLifecycleListenerRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void add(PackageChangeListener listener) {
        if (listener instanceof UIApp) {
            return;
        }
        super.add(listener);
    }

    @Override
    public void onPackageMoved(final String oldPackageName, final String newPackageName) {
        // InstallBridge is told the old package is uninstalled before any listener learns of the
        // move.
        InstallBridge.getInstance().uninstallApp(oldPackageName);
        forEachNonNull(listeners, new ListenerVisitor<PackageChangeListener>() {
            @Override
            public void visit(PackageChangeListener listener) {
                listener.onPackageMoved(oldPackageName, newPackageName);
            }
        });
    }

    @Override
    public void onPackageRenamed(final String oldPackageName, final String newPackageName) {
        // InstallBridge gets installApp with the old package name, then the listeners receive both
        // names.
        InstallBridge.getInstance().installApp(oldPackageName);
        forEachNonNull(listeners, new ListenerVisitor<PackageChangeListener>() {
            @Override
            public void visit(PackageChangeListener listener) {
                listener.onPackageRenamed(oldPackageName, newPackageName);
            }
        });
    }
}
