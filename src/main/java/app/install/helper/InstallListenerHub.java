/*
 * Lazily created singleton that forwards start and stop lifecycle events to every registered
 * ItemLifecycleListener, skipping null entries. VirtualInstallManager fires onStart just before
 * the system installer opens and fires onStop when an install attempt is refused or fails.
 */
package app.install.helper;

import app.listener.registry.ListenerRegistry;
import app.ui.itemcallbacks.ItemLifecycleListener;

// 安装监听分发
public class InstallListenerHub extends ListenerRegistry<ItemLifecycleListener> implements ItemLifecycleListener {

    private static final String TAG = "n";

    public final static int FLAG_DEFAULT = 0;

    private InstallListenerHub() {
    }

    /**
     * Double-checked locking on the volatile field publishes exactly one instance across threads.
     */
    public static final InstallListenerHub getInstance() {
        if (instance == null) {
            synchronized (InstallListenerHub.class) {
                if (instance == null) {
                    instance = new InstallListenerHub();
                }
            }
        }
        return instance;
    }

    private static volatile InstallListenerHub instance;

    @Override
    public void onStart() {
        forEachNonNull(listeners, new ListenerVisitor<ItemLifecycleListener>() {
            @Override
            public void visit(ItemLifecycleListener listener) {
                listener.onStart();
            }
        });
    }

    @Override
    public void onStop() {
        forEachNonNull(listeners, new ListenerVisitor<ItemLifecycleListener>() {
            @Override
            public void visit(ItemLifecycleListener listener) {
                listener.onStop();
            }
        });
    }
}
