/*
 * Singleton fan-out point for configuration changes. It is itself a ConfigChangeListener, and it
 * relays each onConfigChanged it receives to the listeners held by its ListenerRegistry base.
 */
package app.config3;

import app.listener.registry.ListenerRegistry;
import app.callback5.ConfigChangeListener;

public class ConfigObserver extends ListenerRegistry<ConfigChangeListener> implements ConfigChangeListener {

    private static volatile ConfigObserver instance;

    private ConfigObserver() {
        super();
    }

    public static ConfigObserver getInstance() {
        if (instance == null) {
            synchronized (ConfigObserver.class) {
                if (instance == null) {
                    instance = new ConfigObserver();
                }
            }
        }
        return instance;
    }

    /**
     * Called from ConfigManager's refresh callback after the new config has been saved.
     */
    @Override
    public void onConfigChanged() {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<ConfigChangeListener>() {
            @Override
            public void visit(ConfigChangeListener listener) {
                listener.onConfigChanged();
            }
        });
    }

}
