/*
 * Singleton that forwards a changed ArchiveBean to the listeners registered under a key; only
 * listeners for that key are called, through onArchiveItem.
 */
package archive.helper.action;

import com.dalbera.archive.bean.ArchiveBean;

import archive.callback.ArchiveListCallback;


import app.listener.registry.ListenerRegistry;

public class ArchiveItemDispatcher extends ListenerRegistry<ArchiveListCallback> {

    private static volatile ArchiveItemDispatcher instance;


    private ArchiveItemDispatcher() {
    }

    /**
     * Double-checked lazy singleton; volatile publishes the fully built instance to other threads.
     */
    public static ArchiveItemDispatcher getInstance() {
        if(instance==null){
            synchronized (ArchiveItemDispatcher.class){
                if( instance == null ) {
                    instance = new ArchiveItemDispatcher();
                }
            }
        }
        return instance;
    }

    public void notifyArchiveChanged( final String key, final ArchiveBean bean ) {
        // The lookup yields null for a key that has no registered listeners, and that value is
        // passed on as it is.
        ListenerRegistry.forEachNonNull(listenersByKey.get(key), new ListenerRegistry.ListenerVisitor<ArchiveListCallback>() {
            @Override
            public void visit(ArchiveListCallback callback) {
                callback.onArchiveItem(bean);
            }
        });
    }
}
