/*
 * A singleton ProcessEventListener that relays process start and stop notifications for a package
 * name to each registered ProcessEventListener. Listeners are called in the order they were added;
 * null entries are pruned, and an exception from one listener is logged while the rest still run.
 */
package app.listener.install;

import app.listener.registry.ListenerRegistry;
import app.plugin.lifecycle.ProcessEventListener;

public class AppEventListenerRegistry extends ListenerRegistry<ProcessEventListener> implements ProcessEventListener {

    private static final String TAG = "b";
    private static volatile AppEventListenerRegistry instance = null;

    private AppEventListenerRegistry(){

    }

    /**
     * Lazily creates the single instance with double-checked locking on the volatile field.
     */
    public static final AppEventListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (AppEventListenerRegistry.class) {
                if (instance == null) {
                    instance = new AppEventListenerRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public void onProcessStarted(final String packageName) {
        forEachNonNull(listeners, new ListenerVisitor<ProcessEventListener>() {
            @Override
            public void visit(ProcessEventListener listener) {
                listener.onProcessStarted(packageName);
            }
        });
    }

    @Override
    public void onProcessStopped(final String packageName) {
        forEachNonNull(listeners, new ListenerVisitor<ProcessEventListener>() {
            @Override
            public void visit(ProcessEventListener listener) {
                listener.onProcessStopped(packageName);
            }
        });
    }
}
