/*
 * Acts as a process-wide relay for share status: a lazily created singleton that is itself an
 * ArchiveShareStatusCallback and forwards each onShareStatus call to the listeners held in its
 * ListenerRegistry base.
 */
package app.archive.util;

import app.listener.registry.ListenerRegistry;
import archive.callback.ArchiveShareStatusCallback;

public class ArchiveManager extends ListenerRegistry<ArchiveShareStatusCallback> implements ArchiveShareStatusCallback {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile ArchiveManager instance;

    public static final ArchiveManager getInstance() {
        if (instance == null) {
            synchronized (ArchiveManager.class) {
                if (instance == null) {
                    instance = new ArchiveManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onShareStatus(final String status) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<ArchiveShareStatusCallback>() {
            @Override
            public void visit(ArchiveShareStatusCallback archiveStatusCallback) {
                archiveStatusCallback.onShareStatus(status);
            }
        });
    }
}
