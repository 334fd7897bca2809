/*
 * Process-wide fan-out for download-success events. onArchiveDownSuccessById passes the archive id
 * to every non-null listener in the inherited listeners collection, so the dispatcher itself can
 * be used wherever an ArchiveDownCallback is expected.
 */
package archive.helper.action;

import archive.callback.ArchiveDownCallback;


import app.listener.registry.ListenerRegistry;

public class ArchiveDownSuccessDispatcher extends ListenerRegistry<ArchiveDownCallback> implements ArchiveDownCallback {

    private static volatile ArchiveDownSuccessDispatcher instance;

    private ArchiveDownSuccessDispatcher() {
    }

    /**
     * Created lazily under double-checked locking; the private constructor makes this the only way
     * to obtain an instance.
     */
    public static ArchiveDownSuccessDispatcher getInstance() {
        if(instance==null){
            synchronized (ArchiveDownSuccessDispatcher.class){
                if( instance == null ) {
                    instance = new ArchiveDownSuccessDispatcher();
                }
            }
        }
        return instance;
    }


    @Override
    public void onArchiveDownSuccessById(final String archiveId) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<ArchiveDownCallback>() {
            @Override
            public void visit(ArchiveDownCallback callback) {
                callback.onArchiveDownSuccessById(archiveId);
            }
        });
    }
}
