/*
 * Relays download events: it is both a registry of DownloadEventListener and a listener itself.
 * Whatever reports an event to this singleton has that same call repeated, with the same
 * arguments, on the registered listeners. Each override wraps the call in a ListenerVisitor and
 * passes it to ListenerRegistry.forEachNonNull along with the inherited listeners collection. A
 * new event on the interface needs the same one-line wrapper here, or it will not be relayed.
 */
package app.update.check;

import app.listener.registry.ListenerRegistry;
import app.plugin.download.DownloadEventListener;
import app.plugin.download.TaskStage;
import app.update.model.AppFileInfo;

/**
 * Singleton that forwards every event it receives to all registered listeners.
 */
public class UpdateNotifier extends ListenerRegistry<DownloadEventListener> implements DownloadEventListener {
    public static final int STATE_NONE = -1;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PENDING2 = 2;

    private static volatile UpdateNotifier instance;

    /**
     * The private constructor keeps getInstance as the only way to obtain the relay.
     */
    private UpdateNotifier() {}

    /** Returns the singleton instance, creating it lazily with double-checked locking. */
    public static final UpdateNotifier getInstance() {
        // The volatile field lets the unlocked first check see a fully built instance. The second
        // check inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (UpdateNotifier.class) {
                if (instance == null) {
                    instance = new UpdateNotifier();
                }
            }
        }
        return instance;
    }

    @Override
    public void onFileInfoAdded(AppFileInfo info, boolean fromMirror) {
        // info and fromMirror are captured by the anonymous visitor, so every listener receives
        // the same object and the same flag.
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onFileInfoAdded(info, fromMirror); }
        });
    }

    @Override
    public void onProgress(long current, long total, int percent) {
        // The three numbers are passed on unchanged; nothing here checks that percent matches
        // current over total.
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onProgress(current, total, percent); }
        });
    }

    @Override
    public void onStart() {
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onStart(); }
        });
    }

    @Override
    public void onFileInfoRemoved(AppFileInfo info, boolean fromMirror) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onFileInfoRemoved(info, fromMirror); }
        });
    }

    @Override
    public void onFileInfoChanged(AppFileInfo info, boolean fromMirror) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onFileInfoChanged(info, fromMirror); }
        });
    }

    @Override
    public void onSpeedUpdate(long current, long total, int percent) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onSpeedUpdate(current, total, percent); }
        });
    }

    @Override
    public void onFileInfoFinished(AppFileInfo info, boolean fromMirror) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onFileInfoFinished(info, fromMirror); }
        });
    }

    @Override
    public void onTransfer(long current, long total, int percent) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onTransfer(current, total, percent); }
        });
    }

    @Override
    public void onSizeUpdate(long current, long total, int percent) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onSizeUpdate(current, total, percent); }
        });
    }

    /**
     * The five stages reach each listener in the same positions they arrived in.
     */
    @Override
    public void onStagesChanged(TaskStage stage, TaskStage stage2, TaskStage stage3, TaskStage stage4, TaskStage stage5) {
        ListenerRegistry.forEachNonNull(listeners, new ListenerVisitor<DownloadEventListener>() {
            @Override
            public void visit(DownloadEventListener listener) { listener.onStagesChanged(stage, stage2, stage3, stage4, stage5); }
        });
    }
}
