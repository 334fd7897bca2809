/*
 * Broadcasts download events to the listeners held in the inherited ListenerRegistry. It is a
 * lazily created singleton. DownloadManager2 adds and removes listeners through it and forwards
 * each of its own callbacks here after updating its maps. Every callback wraps the matching
 * listener call in an anonymous ListenerVisitor and hands it, with the registry's listeners, to
 * forEachNonNull, which skips null entries.
 */
package app.download3;

import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;

import app.listener.registry.ListenerRegistry;

public class DownloadNotifier  extends ListenerRegistry<DownloadListener>  implements DownloadListener
{

    /**
     * Volatile for the double-checked locking in getInstance, so a non-null read always sees a
     * constructed notifier.
     */
    private static volatile DownloadNotifier instance;

    private DownloadNotifier() {
    }

    public static DownloadNotifier getInstance() {
        if (instance == null) {
            synchronized (DownloadNotifier.class) {
                if (instance == null) {
                    instance = new DownloadNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCancel(final VSDownloadFileBean file) {
        // The parameters are final because the anonymous visitor captures them. The visitor runs
        // once for each non-null listener.
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadListener>(){
            @Override
            public void visit(DownloadListener listener) {
                listener.onCancel(file);
            }
        });
    }

    @Override
    public void onFailed(final VSDownloadFileBean file, final String errMsg) {
        // Both the bean and the error message are captured and passed unchanged to each listener.
        ListenerRegistry.forEachNonNull(   this.listeners, new ListenerVisitor<DownloadListener>() {
            @Override
            public void visit(DownloadListener listener) {
                listener.onFailed(file, errMsg);
            }
        });
    }

    @Override
    public void onPause(final VSDownloadFileBean file) {
        ListenerRegistry.forEachNonNull(   this.listeners, new ListenerVisitor<DownloadListener>() {
            @Override
            public void visit(DownloadListener listener) {
                listener.onPause(file);
            }
        });
    }

    @Override
    public void onProgress(final VSDownloadFileBean file) {
        ListenerRegistry.forEachNonNull(   this.listeners, new ListenerVisitor<DownloadListener>() {
            @Override
            public void visit(DownloadListener listener) {
                listener.onProgress(file);
            }
        });
    }

    @Override
    public void onRemove(final VSDownloadFileBean file) {
        ListenerRegistry.forEachNonNull(   this.listeners, new ListenerVisitor<DownloadListener>() {
            @Override
            public void visit(DownloadListener listener) {
                listener.onRemove(file);
            }
        });
    }

    @Override
    public void onResume(final VSDownloadFileBean file) {
        ListenerRegistry.forEachNonNull(   this.listeners, new ListenerVisitor<DownloadListener>() {
            @Override
            public void visit(DownloadListener listener) {
                listener.onResume(file);
            }
        });
    }

    @Override
    public void onStart(final VSDownloadFileBean file) {
        ListenerRegistry.forEachNonNull(   this.listeners, new ListenerVisitor<DownloadListener>() {
            @Override
            public void visit(DownloadListener listener) {
                listener.onStart(file);
            }
        });
    }
}
