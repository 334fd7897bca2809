package user.cache;

import app.callback4.CollectionUtils;
import app.callback4.ItemCallback;
import app.module.lib.listener.ListenerHolder;
import f1.u.e.f.listener.LifecycleListener;

/**
 * Singleton that fans onDetach out to every registered LifecycleListener.
 */
public class RefreshCache extends ListenerHolder<LifecycleListener> implements LifecycleListener {

    private static volatile RefreshCache instance;

    private RefreshCache() {
    }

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
    public void onDetach() {
        // Used as a refresh signal: setUserInfo in UserCache calls this after the user info
        // changes.
        CollectionUtils.forEachItem(listeners, new ItemCallback<LifecycleListener>() {
            @Override
            public void accept(LifecycleListener lifecycleListener) {
                lifecycleListener.onDetach();
            }
        });
    }
}
