package archive.helper.action;

import com.dalbera.archive.bean.ArchiveBean;

import archive.callback.ArchiveListCallback;

import app.callback4.CollectionUtils;
import app.callback4.ItemCallback;

import app.listener.ListenerHolder;

/**
 * Singleton that notifies only the listeners registered under a given key when an archive item
 * changes.
 */
public class ArchiveItemDispatcher extends ListenerHolder<ArchiveListCallback> {

    private static volatile ArchiveItemDispatcher instance;


    private ArchiveItemDispatcher() {
    }

    /**
     * Double-checked locking on a volatile field, the same as the other dispatchers.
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
        CollectionUtils.forEachItem(listenerMap.get(key), new ItemCallback<ArchiveListCallback>() {
            @Override
            public void accept(ArchiveListCallback callback) {
                callback.onArchiveItem(bean);
            }
        });
    }
}
