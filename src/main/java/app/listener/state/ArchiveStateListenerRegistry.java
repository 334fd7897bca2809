/*
 * A singleton StringCallback that passes each onSuccess result and each onError message to all
 * registered StringCallbacks, in the order they were added. It inherits pruning and per-listener
 * exception logging from forEachNonNull, so a failing callback does not keep later ones from being
 * told.
 */
package app.listener.state;

import app.callback6.StringCallback;
import app.listener.registry.ListenerRegistry;

public class ArchiveStateListenerRegistry extends ListenerRegistry<StringCallback> implements StringCallback {

    private static volatile ArchiveStateListenerRegistry instance;


    /**
     * Double-checked locking on the volatile field creates the instance once, on first use.
     */
    public static ArchiveStateListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ArchiveStateListenerRegistry.class) {
                if (instance == null) {
                    instance = new ArchiveStateListenerRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public void onSuccess(final String result) {
        forEachNonNull(listeners, new ListenerVisitor<StringCallback>() {
            @Override
            public void visit(StringCallback listener) {
                listener.onSuccess(result);
            }
        });
    }


    @Override
    public void onError(final String error) {
        forEachNonNull(listeners, new ListenerVisitor<StringCallback>() {
            @Override
            public void visit(StringCallback listener) {
                listener.onError(error);
            }
        });
    }
}
