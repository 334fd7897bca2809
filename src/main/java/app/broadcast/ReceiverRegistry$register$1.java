/*
 * Death recipient that register links to a receiver binder: when the binder's process dies it
 * unlinks itself and, holding the registry's lock as register and unregister do, removes the
 * binder from the map of each action in the list it was given.
 */
package app.broadcast;

import android.os.IBinder;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

import app.device.LogFacade;

@Metadata(bv = {}, d1 = "", d2 = {"", "Landroid/os/IBinder$DeathRecipient;", "", "binderDied", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ReceiverRegistry$register$1 implements IBinder.DeathRecipient {
    public final IBinder binder;
    public final LinkedList<String> actions;
    public final ReceiverRegistry registry;

    public ReceiverRegistry$register$1(IBinder binder, LinkedList<String> actions, ReceiverRegistry registry) {
        this.binder = binder;
        this.actions = actions;
        this.registry = registry;
    }

    /** Removes the dead binder from every action it was registered for. */
    @Override
    public void binderDied() {
        try {
            binder.unlinkToDeath(this, 0);
            synchronized (registry) {
                for (String action : actions) {
                    ConcurrentHashMap map = (ConcurrentHashMap) ReceiverRegistry.getReceivers(registry).get(action);
                    if (map != null) {
                        map.remove(binder);
                        // An action left with no receivers is dropped from the table, the same
                        // rule unregister keeps.
                        if (map.isEmpty()) {
                            ReceiverRegistry.getReceivers(registry).remove(action);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged and not rethrown.
            LogFacade.logError(e);
        }
    }
}
