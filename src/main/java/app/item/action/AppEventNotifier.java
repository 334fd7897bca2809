/*
 * Singleton that forwards each onResult call to the listeners held in the inherited
 * ListenerRegistry, so a caller reports an operation result once and every subscriber hears it.
 */
package app.item.action;

import app.listener.registry.ListenerRegistry;
import app.service.ResultCallback;

/**
 * 介绍：操作结果回调的实现
 */
public class AppEventNotifier extends ListenerRegistry<ResultCallback> implements ResultCallback {

    private static volatile AppEventNotifier instance;

    /**
     * The class lock is taken on every call, not only the first, so every lookup pays for the
     * lock.
     */
    public static AppEventNotifier getInstance() {
        synchronized (AppEventNotifier.class) {
            if (instance == null) {
                instance = new AppEventNotifier();
            }
        }
        return instance;
    }

    @Override
    public void onResult(final String packageName) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<ResultCallback>() {
            @Override
            public void visit(ResultCallback item) {
                item.onResult(packageName);
            }
        });
    }
}
