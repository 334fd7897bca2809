package app.config3;

import app.callback4.CollectionUtils;
import app.callback4.ItemCallback;
import app.lib.core.observer.ListenerHolder;
import app.callback5.ConfigChangeListener;

/**
 * Singleton fan-out point: it is itself a ConfigChangeListener, so one onConfigChanged call is
 * relayed to every registered listener.
 */
public class ConfigObserver extends ListenerHolder<ConfigChangeListener> implements ConfigChangeListener {

    private static volatile ConfigObserver instance;

    private ConfigObserver() {
        super();
    }

    public static ConfigObserver getInstance() {
        // Double-checked locking; the volatile field keeps a half-built instance from being seen
        // by another thread.
        if (instance == null) {
            synchronized (ConfigObserver.class) {
                if (instance == null) {
                    instance = new ConfigObserver();
                }
            }
        }
        return instance;
    }

    @Override
    public void onConfigChanged() {
        // Each registered listener is called once per change, in the order the holder yields them.
        CollectionUtils.forEachItem(listeners, new ItemCallback<ConfigChangeListener>() {
            @Override
            public void accept(ConfigChangeListener listener) {
                listener.onConfigChanged();
            }
        });
    }

}
