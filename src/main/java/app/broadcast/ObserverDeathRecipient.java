/*
 * Removes one registration from ContentObserverRegistry when the observer's remote process dies.
 * register builds one recipient per entry and records which store the entry went into, its URI key
 * and the entry itself. binderDied then removes that entry under the same lock the registry uses
 * for that store.
 */
package app.broadcast;

import android.os.IBinder;

import kotlin.Metadata;

import java.util.HashSet;

@Metadata(bv = {}, d1 = "", d2 = {"", "Landroid/os/IBinder$DeathRecipient;", "", "binderDied", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ObserverDeathRecipient implements IBinder.DeathRecipient {
    public final IBinder binder;
    // Mirrors the isAutoMatch flag given to register and chooses which store to clean.
    public final boolean isGlobal;
    public final ContentObserverRegistry.ObserverEntry entry;
    public final ContentObserverRegistry registry;
    public final String matchUri;

    public ObserverDeathRecipient(IBinder binder, boolean isGlobal, ContentObserverRegistry registry, String matchUri, ContentObserverRegistry.ObserverEntry entry) {
        this.binder = binder;
        this.isGlobal = isGlobal;
        this.registry = registry;
        this.matchUri = matchUri;
        this.entry = entry;
    }

    @Override
    public void binderDied() {
        // Unlinks before cleanup, so this recipient is detached from the dead binder whichever
        // branch runs.
        this.binder.unlinkToDeath(this, 0);
        if (this.isGlobal) {
            HashSet globalObservers = ContentObserverRegistry.getGlobalObservers(this.registry);
            ContentObserverRegistry registry = this.registry;
            ContentObserverRegistry.ObserverEntry entry = this.entry;
            synchronized (globalObservers) {
                ContentObserverRegistry.getGlobalObservers(registry).remove(entry);
            }
            return;
        }
        // drop only the dead observer, other observers of the same uri stay registered
        synchronized (ContentObserverRegistry.getUriObservers(this.registry)) {
            HashSet uriSet = (HashSet) ContentObserverRegistry.getUriObservers(this.registry).get(this.matchUri);
            if (uriSet != null) {
                uriSet.remove(this.entry);
                // Removing the emptied key keeps dispatchChange lookups and unregister scans from
                // meeting an empty set.
                if (uriSet.isEmpty()) {
                    ContentObserverRegistry.getUriObservers(this.registry).remove(this.matchUri);
                }
            }
        }
    }
}
