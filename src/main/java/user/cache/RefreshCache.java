/*
 * A shared relay: callers call onUserInfoChanged on the single instance, as UserCache.setUserInfo
 * does, and the call is passed to the registered listeners. Being both the registry and a listener
 * lets it be added wherever a LifecycleListener is expected.
 */
package user.cache;

import app.listener.registry.ListenerRegistry;
import f1.u.e.f.listener.LifecycleListener;

/**
 * Singleton that fans onUserInfoChanged out to every registered LifecycleListener.
 */
public class RefreshCache extends ListenerRegistry<LifecycleListener> implements LifecycleListener {

    private static volatile RefreshCache instance;

    private RefreshCache() {
    }

    /**
     * Double-checked locking on a volatile field, so each caller gets the same instance.
     */
    public static RefreshCache getInstance() {
        if (instance == null) {
            synchronized (RefreshCache.class) {
                if (instance == null) {
                    instance = new RefreshCache();
                }
            }
        }
        return instance;
    }

    @Override
    public void onUserInfoChanged() {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<LifecycleListener>() {
            @Override
            public void visit(LifecycleListener lifecycleListener) {
                lifecycleListener.onUserInfoChanged();
            }
        });
    }
}
