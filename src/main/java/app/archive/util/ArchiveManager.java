package app.archive.util;

import app.callback4.CollectionUtils;
import app.callback4.ItemCallback;
import app.core.lib.listener.ListenerHolder;
import archive.callback.ArchiveShareStatusCallback;

/**
 * Singleton that relays share-status events to every registered listener.
 */
public class ArchiveManager extends ListenerHolder<ArchiveShareStatusCallback> implements ArchiveShareStatusCallback {

    private static volatile ArchiveManager instance;

    /**
     * Double-checked locking; volatile on instance keeps a partly built object from being seen by
     * another thread.
     */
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
        CollectionUtils.forEachItem(listeners, new ItemCallback<ArchiveShareStatusCallback>() {
            @Override
            public void accept(ArchiveShareStatusCallback archiveStatusCallback) {
                archiveStatusCallback.onShareStatus(status);
            }
        });
    }
}
