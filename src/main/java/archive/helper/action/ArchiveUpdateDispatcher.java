/*
 * Singleton that relays a shared archive to the listeners registered under its package name,
 * calling onShared on each with the same package name and bean. It is itself an
 * ArchiveShareCallback, so it can be used wherever one is expected.
 */
package archive.helper.action;

import com.dalbera.archive.bean.ArchiveBean;

import archive.callback.ArchiveShareCallback;


import app.listener.registry.ListenerRegistry;

public class ArchiveUpdateDispatcher extends ListenerRegistry<ArchiveShareCallback> implements ArchiveShareCallback {

    private static volatile ArchiveUpdateDispatcher instance;

    private ArchiveUpdateDispatcher() {
    }

    public static ArchiveUpdateDispatcher getInstance() {
        if(instance==null){
            synchronized (ArchiveUpdateDispatcher.class){
                if( instance == null ) {
                    instance = new ArchiveUpdateDispatcher();
                }
            }
        }
        return instance;
    }


    @Override
    public void onShared(final String pakcageName, final ArchiveBean bean) {
        // Only listeners under this package key are visited; listeners under other keys are not
        // notified.
        ListenerRegistry.forEachNonNull(listenersByKey.get(pakcageName), new ListenerRegistry.ListenerVisitor<ArchiveShareCallback>() {
            @Override
            public void visit(ArchiveShareCallback callback) {
                callback.onShared( pakcageName, bean);
            }
        });
    }
}
