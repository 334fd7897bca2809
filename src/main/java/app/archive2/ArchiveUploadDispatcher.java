/*
 * Singleton that is both a listener registry and an OnArchiveUploadListener, so an upload result
 * reported to it is passed on to every registered listener.
 */
package app.archive2;

import app.listener.registry.ListenerRegistry;
import com.dalbera.plugin.virtual_space.ui.interfaces.archive.OnArchiveUploadListener;

public class ArchiveUploadDispatcher extends ListenerRegistry<OnArchiveUploadListener> implements OnArchiveUploadListener {

    private static volatile ArchiveUploadDispatcher instance = null;

    public static final ArchiveUploadDispatcher getInstance() {
        if (instance == null) {
            synchronized (ArchiveUploadDispatcher.class) {
                if (instance == null) {
                    instance = new ArchiveUploadDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void uploadSuccess(final String response, final boolean format) {
        // The parameters are final so that the anonymous visitor can use them. forEachNonNull
        // walks the registered listeners and passes each one to visit, which relays the same
        // response and format.
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<OnArchiveUploadListener>() {
            @Override
            public void visit(OnArchiveUploadListener listener) {
                listener.uploadSuccess(response, format);
            }
        });
    }

}
