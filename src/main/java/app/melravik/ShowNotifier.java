/*
 * Singleton fan-out for keyed boolean flag events, built like the pair notifier: it implements
 * FlagCallback and forwards each onFlag to the listeners of the inherited ListenerRegistry.
 */
package app.melravik;

import app.listener.registry.ListenerRegistry;
import app.virtual.floating.callback.FlagCallback;

public class ShowNotifier extends ListenerRegistry<FlagCallback> implements FlagCallback {
    private static volatile ShowNotifier instance;

    private ShowNotifier() {

    }

    public static final ShowNotifier getInstance() {
        if (instance == null) {
            synchronized (ShowNotifier.class) {
                if (instance == null) {
                    instance = new ShowNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onFlag(final String key, final boolean flag) {
        // key and flag are final so the anonymous visitor can pass them to each listener.
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<FlagCallback>() {
            @Override
            public void visit(FlagCallback listener) {
                listener.onFlag(key, flag);
            }
        });
    }
}
