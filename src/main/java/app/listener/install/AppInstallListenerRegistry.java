/*
 * A singleton AppInstallListener that forwards installApp and uninstallApp for a package name to
 * every registered AppInstallListener, in the order they were added. Registration goes through an
 * add override that rejects UIApp objects; other listeners fall through to the base identity-based
 * duplicate check.
 */
package app.listener.install;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.listener.registry.ListenerRegistry;
import app.plugin.lifecycle.AppInstallListener;

/**
 * 应用安卓安装与卸载的监听注册类
 */
public class AppInstallListenerRegistry extends ListenerRegistry<AppInstallListener> implements AppInstallListener {

    private static volatile AppInstallListenerRegistry instance;

    public static AppInstallListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (AppInstallListenerRegistry.class) {
                if (instance == null) {
                    instance = new AppInstallListenerRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void add(AppInstallListener listener) {
        // 过滤掉UIApp对象
       if (listener instanceof UIApp) {
           return;
       }
       super.add(listener);
    }

    @Override
    public void installApp(final String packageName) {
        // Each listener's exception is logged by forEachNonNull, so one failing listener does not
        // block the rest.
        forEachNonNull(listeners, new ListenerVisitor<AppInstallListener>() {
            @Override
            public void visit(AppInstallListener listener) {
                listener.installApp(packageName);
            }
        });
    }

    @Override
    public void uninstallApp(final String packageName) {
        forEachNonNull(listeners, new ListenerVisitor<AppInstallListener>() {
            @Override
            public void visit(AppInstallListener listener) {
                listener.uninstallApp(packageName);
            }
        });

    }
}
