/*
 * Singleton that fans SuccessListener callbacks out to the listeners held by its ListenerRegistry
 * base. setListener swaps the registered set for one listener and release empties it; both lock on
 * this instance, while onPrepare and onSuccess run without taking that lock.
 */
package app.permission2;

import app.listener.registry.ListenerRegistry;
import app.ui.progresscallbacks.SuccessListener;

public class PermissionNotifier extends ListenerRegistry<SuccessListener> implements SuccessListener {

    private PermissionNotifier() {
    }

    private static volatile PermissionNotifier instance;

    public static final PermissionNotifier getInstance() {
        if (instance == null) {
            synchronized (PermissionNotifier.class) {
                if (instance == null) {
                    instance = new PermissionNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onPrepare() {
        // Dispatch goes through forEachNonNull on the inherited listeners list, handing each entry
        // to the visitor.
        this.forEachNonNull(listeners, new ListenerVisitor<SuccessListener>() {
            @Override
            public void visit(SuccessListener l) {
                l.onPrepare();
            }
        });
    }

    @Override
    public void onSuccess() {
        this.forEachNonNull(listeners, new ListenerVisitor<SuccessListener>() {
            @Override
            public void visit(SuccessListener l) {
                l.onSuccess();
            }
        });
    }

    /**
     * Holds only this listener, replacing the one of an earlier request.
     */
    public synchronized void setListener(SuccessListener listener) {
        // Clearing before add means a listener from an earlier request gets no further callbacks.
        listeners.clear();
        add(listener);
    }

    /**
     * A denied request: onPrepare is the listeners' failure callback.
     */
    public void onFailure() {
        onPrepare();
    }

    public synchronized void release() {
        // Called when the current request ends, so later dispatches reach no listener until
        // setListener runs again.
        listeners.clear();
    }
}
