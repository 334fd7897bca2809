/*
 * Relays visibility changes to its registered VisibilityListeners, acting itself as a
 * VisibilityListener that forwards whatever value it receives.
 */
package app.plugin.notice;

import app.listener.registry.ListenerRegistry;
import app.ui.statecallbacks.VisibilityListener;

public class UpdateNoticeBroadcaster extends ListenerRegistry<VisibilityListener> implements VisibilityListener {
    private static volatile UpdateNoticeBroadcaster instance = null;

    public static UpdateNoticeBroadcaster getInstance() {
        // Takes the class lock on every call, not only until the instance exists.
        synchronized (UpdateNoticeBroadcaster.class) {
            if (instance == null) {
                instance = new UpdateNoticeBroadcaster();
            }
        }
        return instance;
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        // Each listener gets the same visible value through ListenerRegistry.forEachNonNull.
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<VisibilityListener>() {
            @Override
            public void visit(VisibilityListener visibilityListener) {
                visibilityListener.onVisibilityChanged(visible);
            }
        });
    }
}
