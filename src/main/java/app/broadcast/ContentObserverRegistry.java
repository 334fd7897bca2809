/*
 * Keeps content observers in one process-wide registry and fans change notifications out to them.
 * An observer registered for exact matching is filed in uriObservers under its URI string. One
 * registered with auto-match goes into globalObservers and fires for any changed URI whose text
 * contains its registered string. register files the entry and links a death recipient, unregister
 * removes every entry whose binder equals the given observer's, and dispatchChange walks both
 * stores for each URI. Each store is guarded by synchronizing on the collection itself, and no
 * method holds both locks at once.
 */
package app.broadcast;

import android.database.IContentObserver;
import android.net.Uri;
import android.os.IBinder;

import app.device.LogFacade;
import app.hook5.SubProcessRedirector;
import strings.StringDecoder;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOOOO/OooO;", "", "Landroid/net/Uri;", "uri", "Landroid/database/IContentObserver;", "co", "", "isAutoMatch", "", "", "", "uris", "observer", "observerWantsSelfNotifications", "([Landroid/net/Uri;Landroid/database/IContentObserver;Z)V", "<init>", "()V", "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ContentObserverRegistry {
    @NotNull
    public static final Companion Companion = new Companion(null);
    // Shared registry returned by Companion.getInstance(), although the public constructor still
    // allows separate instances.
    @NotNull
    public static final ContentObserverRegistry instance = new ContentObserverRegistry();
    // Auto-match entries, tested against every dispatched URI by substring. ObserverEntry does not
    // override equals, so membership is by identity and registering the same observer twice keeps
    // two entries that are both notified.
    @NotNull
    public final HashSet<ObserverEntry> globalObservers = new HashSet<>();
    // Exact-match entries keyed by Uri.toString(). A key whose set becomes empty is pruned by
    // unregister and by the death recipient.
    @NotNull
    public final HashMap<String, HashSet<ObserverEntry>> uriObservers = new HashMap<>();

    @Metadata(bv = {}, d1 = "", d2 = {"LOooOOOO/OooO$OooO00o;", "", "LOooOOOO/OooO;", "", "sInstance", "LOooOOOO/OooO;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ContentObserverRegistry getInstance() {
            return ContentObserverRegistry.access$getInstance$cp();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Pairs an observer with the URI string it was registered with; for global entries that string
    // is the text searched for inside each changed URI.
    @Metadata(bv = {}, d1 = "", d2 = {"LOooOOOO/OooO$OooO0O0;", "", "", "matchUri", "Ljava/lang/String;", "", "()Ljava/lang/String;", "", "(Ljava/lang/String;)V", "Landroid/database/IContentObserver;", "mContentObserver", "Landroid/database/IContentObserver;", "()Landroid/database/IContentObserver;", "(Landroid/database/IContentObserver;)V", "<init>", "(LOooOOOO/OooO;)V", "core_release"}, k = 1, mv = {1, 6, 0})
    public final class ObserverEntry {
        @NotNull
        public String matchUri = "";
        @Nullable
        public IContentObserver observer;

        public ObserverEntry() {
            Intrinsics.checkNotNullParameter(ContentObserverRegistry.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Nullable
        public final IContentObserver getObserver() {
            return this.observer;
        }

        public final void setObserver(@Nullable IContentObserver observer) {
            this.observer = observer;
        }

        public final void setMatchUri(@NotNull String matchUri) {
            Intrinsics.checkNotNullParameter(matchUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.matchUri = matchUri;
        }

        @NotNull
        public final String getMatchUri() {
            return this.matchUri;
        }
    }

    public static final /* synthetic */ ContentObserverRegistry access$getInstance$cp() {
        return instance;
    }

    // Used by ObserverDeathRecipient to reach the global set, which it locks just as this class
    // does.
    public static final HashSet getGlobalObservers(ContentObserverRegistry registry) {
        return registry.globalObservers;
    }

    public static final HashMap getUriObservers(ContentObserverRegistry registry) {
        return registry.uriObservers;
    }

    // Compares the IBinder from asBinder() rather than the IContentObserver objects, so entries
    // are matched by their underlying binder. Death links made in register are not undone, so if
    // the binder dies later its recipient finds nothing left to remove.
    public final void unregister(@Nullable IContentObserver iContentObserver) {
        IBinder iBinder;
        if (iContentObserver == null) {
            return;
        }
        try {
            iBinder = iContentObserver.asBinder();
            synchronized (this.uriObservers) {
                Iterator<Map.Entry<String, HashSet<ObserverEntry>>> iterator = this.uriObservers.entrySet().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Map.Entry<String, HashSet<ObserverEntry>> uriEntry = iterator.next();
                    // Empty sets met during the scan are pruned even when they never held this
                    // observer.
                    if (uriEntry.getValue().isEmpty()) {
                        iterator.remove();
                    } else {
                        try {
                            // Matches are gathered first and removed after the loop, because
                            // removing from the HashSet while the for-each walks it would make the
                            // walk throw ConcurrentModificationException.
                            LinkedList<ObserverEntry> linkedList = new LinkedList<>();
                            for (ObserverEntry entry : uriEntry.getValue()) {
                                IContentObserver observer = entry.getObserver();
                                if (Intrinsics.areEqual(iBinder, observer == null ? null : observer.asBinder())) {
                                    linkedList.add(entry);
                                }
                            }
                            for (ObserverEntry entry : linkedList) {
                                uriEntry.getValue().remove(entry);
                            }
                            if (uriEntry.getValue().isEmpty()) {
                                iterator.remove();
                            }
                        } catch (Exception e) {
                            // A failure here skips only this URI's set, and the scan of the
                            // remaining keys continues.
                            LogFacade.impl.logError(e);
                        }
                    }
                }
            }
            synchronized (this.globalObservers) {
                Iterator<ObserverEntry> it = this.globalObservers.iterator();
                Intrinsics.checkNotNullExpressionValue(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                while (it.hasNext()) {
                    ObserverEntry entry = it.next();
                    Intrinsics.checkNotNullExpressionValue(entry, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    IContentObserver observer = entry.getObserver();
                    if (Intrinsics.areEqual(observer == null ? null : observer.asBinder(), iBinder)) {
                        it.remove();
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    public final void dispatchChange(@Nullable Uri[] uris, @Nullable IContentObserver iContentObserver, boolean observerWantsSelfNotifications) {
        if (uris == null) {
            return;
        }
        try {
            int length = uris.length;
            int index = 0;
            while (index < length) {
                Uri uri = uris[index];
                index++;
                if (uri != null) {
                    boolean notified = false;
                    try {
                        String uriString = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uriString, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        synchronized (this.uriObservers) {
                            HashSet<ObserverEntry> hashSet = this.uriObservers.get(uriString);
                            if (hashSet != null) {
                                // an existing set counts as notified, even when iterating it fails
                                notified = true;
                                Iterator<ObserverEntry> it = hashSet.iterator();
                                while (it.hasNext()) {
                                    ObserverEntry entry = it.next();
                                    try {
                                        IContentObserver observer = entry.getObserver();
                                        if (observer != null) {
                                            // Observers are called while the set's lock is held,
                                            // and each call has its own try so one failing
                                            // observer does not stop the rest.
                                            observer.onChange(observerWantsSelfNotifications, uri, SubProcessRedirector.Companion.getInstance().getUserId());
                                        }
                                    } catch (Exception e) {
                                        LogFacade.impl.logError(e);
                                    }
                                }
                            }
                        }
                        synchronized (this.globalObservers) {
                            for (ObserverEntry entry : this.globalObservers) {
                                try {
                                    // Case-sensitive test, since ignoreCase is false.
                                    if (StringsKt.contains(uriString, entry.getMatchUri(), false)) {
                                        notified = true;
                                        IContentObserver observer = entry.getObserver();
                                        if (observer != null) {
                                            observer.onChange(observerWantsSelfNotifications, uri, SubProcessRedirector.Companion.getInstance().getUserId());
                                        }
                                    }
                                } catch (Exception e) {
                                    LogFacade.impl.logError(e);
                                }
                            }
                            Unit unit = Unit.INSTANCE;
                        }
                    } catch (Exception e) {
                        LogFacade.impl.logError(e);
                    }
                    // The caller's own observer hears about this URI only when it asked for self
                    // notifications and the URI reached at least one registered exact set or
                    // matching global entry.
                    if (notified && observerWantsSelfNotifications) {
                        if (iContentObserver != null) {
                            iContentObserver.onChange(observerWantsSelfNotifications, uri, SubProcessRedirector.Companion.getInstance().getUserId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogFacade.impl.logError(e);
        }
    }

    // Does nothing for a null URI or observer, or when the binder is no longer alive. The death
    // recipient receives the same entry object, key and store flag, so it can later remove exactly
    // this registration.
    public final void register(@Nullable Uri uri, @Nullable IContentObserver iContentObserver, boolean isAutoMatch) {
        if (uri != null && iContentObserver != null) {
            HashSet<ObserverEntry> hashSet;
            try {
                IBinder binder = iContentObserver.asBinder();
                if (binder.isBinderAlive()) {
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ObserverEntry entry = new ObserverEntry();
                    entry.setObserver(iContentObserver);
                    entry.setMatchUri(uriString);
                    if (isAutoMatch) {
                        hashSet = this.globalObservers;
                        synchronized (hashSet) {
                            hashSet.add(entry);
                        }
                    } else {
                        synchronized (this.uriObservers) {
                            // The URI's set is created on first registration under the same lock,
                            // so concurrent registrations for a new URI share one set.
                            hashSet = (HashSet) this.uriObservers.get(uriString);
                            if (hashSet == null) {
                                HashSet<ObserverEntry> hashSet3 = new HashSet<>();
                                this.uriObservers.put(uriString, hashSet3);
                                hashSet = hashSet3;
                            }
                            hashSet.add(entry);
                        }
                    }
                    binder.linkToDeath(new ObserverDeathRecipient(binder, isAutoMatch, this, uriString, entry), 0);
                }
            } catch (Exception e) {
                LogFacade.impl.logError(e);
            }
        }
    }

    public ContentObserverRegistry() {
    }
}
