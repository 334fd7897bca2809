/*
 * Singleton fan-out for StatusCallback: each onStatus and onFinish call is passed on with the same
 * package name to the listeners held by the inherited ListenerRegistry, through forEachNonNull.
 */
package app.item.action;

import app.listener.registry.ListenerRegistry;
import app.service.StatusCallback;

public class AppStatusNotifier extends ListenerRegistry<StatusCallback> implements StatusCallback {

    private static volatile AppStatusNotifier instance;

    /**
     * The class lock is taken on every call, so the instance is created once even when first calls
     * race.
     */
    public static AppStatusNotifier getInstance() {
        synchronized (AppStatusNotifier.class) {
            if (instance == null) {
                instance = new AppStatusNotifier();
            }
        }
        return instance;
    }

    @Override
    public void onStatus(final String packageName) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<StatusCallback>() {
            @Override
            public void visit(StatusCallback item) {
                item.onStatus(packageName);
            }
        });
    }

    @Override
    public void onFinish(final String packageName) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<StatusCallback>() {
            @Override
            public void visit(StatusCallback item) {
                item.onFinish(packageName);
            }
        });
    }
}
