/*
 * Fans one showTip call out to every registered TipShower: the singleton is both a
 * ListenerRegistry of TipShower and a TipShower itself, so code holding it as a plain TipShower
 * reaches all registered listeners at once.
 */
package app.misc;

import android.content.Context;

import app.callback.view.TipShower;
import app.listener.registry.ListenerRegistry;

public class ListenerDispatcher extends ListenerRegistry<TipShower> implements TipShower {

    private static volatile ListenerDispatcher instance;

    private ListenerDispatcher() {

    }

    public static ListenerDispatcher getInstance() {
        if (instance == null) {
            synchronized (ListenerDispatcher.class) {
                if (instance == null) {
                    instance = new ListenerDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void showTip(final Context context, final boolean isWifiConnected, final int downloadCount) {
        // Each visited listener gets the same three arguments unchanged; they are final because
        // the anonymous visitor captures them.
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<TipShower>() {
            @Override
            public void visit(TipShower item) {
                item.showTip(context, isWifiConnected, downloadCount);
            }
        });
    }

}
