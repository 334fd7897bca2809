/*
 * A singleton VisibilityListener that relays each onShow and onHide call to the registered
 * VisibilityListeners in the order they were added, logging any listener that throws.
 */
package app.listener.event;

import app.listener.registry.ListenerRegistry;
import app.visibility.VisibilityListener;

public class ArchiveEventListenerRegistry extends ListenerRegistry<VisibilityListener> implements VisibilityListener {

    private static volatile ArchiveEventListenerRegistry instance;

    /**
     * Takes the class lock on every call, not just the first. The class keeps the default public
     * constructor, so instances can also be made outside getInstance.
     */
    public static ArchiveEventListenerRegistry getInstance(){
        synchronized (ArchiveEventListenerRegistry.class) {
            if (instance == null) {
                instance = new ArchiveEventListenerRegistry();
            }
        }
        return instance;
    }

    @Override
    public void onShow() {
        forEachNonNull(listeners, new ListenerVisitor<VisibilityListener>() {
            @Override
            public void visit(VisibilityListener listener) {
                listener.onShow();
            }
        });
    }

    @Override
    public void onHide() {
        forEachNonNull(listeners, new ListenerVisitor<VisibilityListener>() {
            @Override
            public void visit(VisibilityListener listener) {
                listener.onHide();
            }
        });
    }
}
