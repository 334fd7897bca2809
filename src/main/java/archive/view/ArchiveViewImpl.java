/*
 * Acts as a registry of ArchiveView listeners and, on refresh, passes the call on to them through
 * ListenerRegistry.forEachNonNull. Each new instance registers itself with the dispatcher returned
 * by ArchiveDownSuccessDispatcher.getInstance. Its state-change and download-success handlers do
 * nothing.
 */
package archive.view;

import com.dalbera.lib.app.LibApplication;

import app.callback4.StateListener;
import app.listener.registry.ListenerRegistry;
import archive.callback.ArchiveDownCallback;
import archive.helper.action.ArchiveDownSuccessDispatcher;

public class ArchiveViewImpl extends ListenerRegistry<ArchiveView> implements ArchiveView, StateListener, ArchiveDownCallback {

    public ArchiveViewImpl() {
        // Registration runs in the constructor, so an instance is added to the dispatcher as soon
        // as it exists.
        ArchiveDownSuccessDispatcher.getInstance().add(this);
        LibApplication.instance.removeObserver(this);
    }

    @Override
    public void refresh() {
        // The visitor calls refresh on each listener that forEachNonNull passes to it.
        ListenerRegistry.forEachNonNull(this.listeners, new ListenerRegistry.ListenerVisitor<ArchiveView>() {
            @Override
            public void visit(ArchiveView data) {
                data.refresh();
            }
        }) ;
    }

    @Override
    public void onStateChanged(int newState) {
    }

    @Override
    public void onArchiveDownSuccessById(String archiveId) {
    }
}
