/*
 * Singleton fan-out for key/value pair events. It is itself a PairCallback, and each onPair call
 * is forwarded to the listeners held by the inherited ListenerRegistry.
 */
package app.melravik;

import app.listener.registry.ListenerRegistry;
import app.virtual.floating.callback.PairCallback;

public class ActionNotifier extends ListenerRegistry<PairCallback> implements PairCallback {
    private static volatile ActionNotifier instance;

    private ActionNotifier() {

    }

    public static final ActionNotifier getInstance() {
        if (instance == null) {
            synchronized (ActionNotifier.class) {
                if (instance == null) {
                    instance = new ActionNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onPair(final String key, final String value) {
        // The anonymous visitor reads key and value, which is why both parameters are final; each
        // visited listener receives them unchanged.
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<PairCallback>() {
            @Override
            public void visit(PairCallback listener) {
                listener.onPair(key, value);
            }
        });
    }
}
