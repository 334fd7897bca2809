/*
 * A singleton OnArchiveDownSuccessByIdListener that passes each onArchiveDownSuccessById call to
 * every listener added through the inherited registry, in the order they were added. Null entries
 * are pruned on the way, and a listener that throws is logged without stopping the others.
 */
package app.listener.archive;

import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveDownSuccessByIdListener;

import app.listener.registry.ListenerRegistry;

public class ArchiveListenerRegistry extends ListenerRegistry<OnArchiveDownSuccessByIdListener> implements OnArchiveDownSuccessByIdListener {

    private static volatile ArchiveListenerRegistry instance;

    private ArchiveListenerRegistry() {
    }

    /**
     * Double-checked locking on the volatile field builds at most one instance.
     */
    public static ArchiveListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ArchiveListenerRegistry.class) {
                if (instance == null) {
                    instance = new ArchiveListenerRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public void onArchiveDownSuccessById(final String archiveId) {
        forEachNonNull(listeners, new ListenerVisitor<OnArchiveDownSuccessByIdListener>() {
            @Override
            public void visit(OnArchiveDownSuccessByIdListener listener) {
                listener.onArchiveDownSuccessById(archiveId);
            }
        });
    }

}
