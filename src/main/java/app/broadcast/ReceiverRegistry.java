/*
 * Keeps a process-wide table of broadcast receivers keyed by action and then by receiver binder,
 * each entry holding the IntentFilter and caller package given at registration. register fills the
 * table and links a death recipient that prunes the binder's actions when its process dies, and
 * unregister drops a binder from all actions; these changes lock the instance. dispatch and
 * broadcast read the concurrent maps without that lock, test each entry against the intent and
 * pass matches to deliver, which calls performReceive on the binder.
 */
package app.broadcast;

import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;

import com.bradaro.Framework.service.VFActivityManagerStore;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.device.LogFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.hiddenapi.TargetProcessHelper;

import strings.StringDecoder;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOOOO/OooO0o;", "", "Landroid/content/IntentFilter;", "intentFilter", "Landroid/os/IBinder;", "ir", "", "caller", "", "", "Landroid/content/Intent;", "intent", "", "iIntentReceiver", "binder", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ReceiverRegistry {

    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    // Shared registry created at class load; both getInstance methods return it.
    @NotNull
    public static final ReceiverRegistry instance = new ReceiverRegistry();
    /** Registered receiver binders, grouped by action. */
    @NotNull
    public final ConcurrentHashMap<String, ConcurrentHashMap<IBinder, Registration>> receivers = new ConcurrentHashMap<>();

    public static final ReceiverRegistry getInstance() {
        return instance;
    }

    // Returns the live map, not a copy, which the death recipient edits directly under the
    // registry lock.
    public static final ConcurrentHashMap getReceivers(ReceiverRegistry registry) {
        return registry.receivers;
    }

    // One receiver's entry under one action: its full filter, used for the category, scheme and
    // type tests, and the caller package that dispatch compares with an intent's package; register
    // builds a fresh one per action.
    @Metadata(bv = {}, d1 = "", d2 = {"LOooOOOO/OooO0o$OooO0O0;", "", "Landroid/content/IntentFilter;", "intentFilter", "Landroid/content/IntentFilter;", "", "()Landroid/content/IntentFilter;", "", "pkg", "Ljava/lang/String;", "", "()Ljava/lang/String;", "filter", "targetPkg", "<init>", "(LOooOOOO/OooO0o;Landroid/content/IntentFilter;Ljava/lang/String;)V", "core_release"}, k = 1, mv = {1, 6, 0})
    public final class Registration {
        @NotNull
        public final IntentFilter filter;
        @Nullable
        public final String targetPkg;

        public Registration(@NotNull IntentFilter filter, @Nullable String targetPkg) {
            Intrinsics.checkNotNullParameter(ReceiverRegistry.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(filter, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.filter = filter;
            this.targetPkg = targetPkg;
        }

        @NotNull
        public final IntentFilter getFilter() {
            return this.filter;
        }

        @Nullable
        public final String getTargetPkg() {
            return this.targetPkg;
        }
    }

    @Metadata(bv = {}, d1 = "", d2 = {"LOooOOOO/OooO0o$OooO00o;", "", "LOooOOOO/OooO0o;", "", "sInstance", "LOooOOOO/OooO0o;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ReceiverRegistry getInstance() {
            return ReceiverRegistry.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** Delivers the intent to every registered receiver whose filter accepts it. */
    public final void dispatch(@Nullable Intent intent) {
        String action;
        try {
            if (intent == null) {
                action = null;
            } else {
                action = intent.getAction();
            }
            if (action != null) {
                // Only receivers registered for this exact action are tried; an unknown action,
                // like a null intent or a null action above, delivers nothing.
                Map<IBinder, Registration> map = this.receivers.get(action);
                if (map == null) {
                    return;
                }
                for (Map.Entry<IBinder, Registration> entry : map.entrySet()) {
                    try {
                        IntentFilter filter = entry.getValue().getFilter();
                        String pkg = intent.getPackage();
                        // An explicit package limits delivery to entries registered by that
                        // caller: for package "a.b", an entry whose targetPkg is null or "c.d" is
                        // skipped, while a null or empty package matches every entry.
                        if (!(pkg == null || pkg.length() == 0) && !Intrinsics.areEqual(pkg, entry.getValue().getTargetPkg())) {
                            continue;
                        }
                        Set<String> categories = intent.getCategories();
                        // Every category on the intent must be in the filter; an intent with no
                        // categories passes whatever the filter declares.
                        if (!(categories == null || categories.isEmpty())) {
                            Iterator<String> it = categories.iterator();
                            boolean categoriesMatch = true;
                            while (it.hasNext()) {
                                String category = it.next();
                                if (!filter.hasCategory(category)) {
                                    categoriesMatch = false;
                                    break;
                                }
                            }
                            if (!categoriesMatch) {
                                continue;
                            }
                        }
                        Uri data = intent.getData();
                        String scheme;
                        if (data == null) {
                            scheme = null;
                        } else {
                            scheme = data.getScheme();
                        }
                        // Scheme and type are tested only when present, so an intent with no data
                        // and no type passes both checks.
                        if (!(scheme == null || scheme.length() == 0) && !filter.hasDataScheme(scheme)) {
                            continue;
                        }
                        String type = intent.getType();
                        if (!(type == null || type.length() == 0) && !filter.hasDataType(type)) {
                            continue;
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(action);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(pkg);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(entry.getKey());
                        sb.append('.');
                        LogFacade.logDebug(sb.toString());
                        deliver(intent, entry.getKey());
                    } catch (Exception e) {
                        LogFacade.logError(e);
                    }
                }
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }

    // Adds the binder under each action of the filter, storing caller as its package; a null
    // filter or binder does nothing. When more than 10000 actions are already tracked the whole
    // call is refused with a warning, and an action whose map holds 1000 binders skips the put.
    // Registering the same binder again for an action replaces its entry.
    public final synchronized void register(@Nullable IntentFilter intentFilter, @Nullable IBinder ir, @Nullable String caller) {
        if (!(intentFilter == null || ir == null)) {
            try {
                if (this.receivers.size() > 10000) {
                    LogFacade.logWarnText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                Iterator<String> actionsIterator = intentFilter.actionsIterator();
                // Actions are copied to a list that the death recipient keeps, so it knows which
                // maps to prune later; a filter with no actions leaves it empty and registers
                // nothing.
                LinkedList<String> linkedList = new LinkedList<>();
                while (actionsIterator != null && actionsIterator.hasNext()) {
                    linkedList.add(actionsIterator.next());
                }
                Iterator<String> it = linkedList.iterator();
                boolean registered = false;
                while (it.hasNext()) {
                    String action = it.next();
                    ConcurrentHashMap<IBinder, Registration> map = this.receivers.get(action);
                    if (map == null) {
                        map = new ConcurrentHashMap<>();
                    }
                    if (map.size() < 1000) {
                        map.put(ir, new Registration(intentFilter, caller));
                        registered = true;
                    }
                    Intrinsics.checkNotNullExpressionValue(action, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Putting the map back is what adds a new action; for an existing one it
                    // re-stores the same map.
                    this.receivers.put(action, map);
                }
                // Only a binder stored under at least one action is linked to death. Each
                // successful call links its own recipient, so a binder registered with two filters
                // gets two, each pruning its own action list.
                if (!registered) {
                    return;
                }
                // Clean up the registrations once the receiver's process dies.
                ir.linkToDeath(new ReceiverRegistry$register$1(ir, linkedList, this), 0);
            } catch (Exception e) {
                // Failures, such as linkToDeath on a binder whose process is already gone, are
                // logged; entries added before the failure stay in the table.
                LogFacade.logError(e);
            }
        }
    }

    // Removes the binder from every action's map and drops actions left empty; a null binder does
    // nothing. The death link from register is not removed here, so if the process dies later
    // binderDied finds nothing to remove.
    public final synchronized void unregister(@Nullable IBinder ir) {
        if (ir != null) {
            try {
                Iterator<Map.Entry<String, ConcurrentHashMap<IBinder, Registration>>> actionIterator = this.receivers.entrySet().iterator();
                while (actionIterator.hasNext()) {
                    ConcurrentHashMap<IBinder, Registration> registrations = actionIterator.next().getValue();
                    Iterator<Map.Entry<IBinder, Registration>> registrationIterator = registrations.entrySet().iterator();
                    while (registrationIterator.hasNext()) {
                        if (Intrinsics.areEqual(registrationIterator.next().getKey(), ir)) {
                            registrationIterator.remove();
                            break;
                        }
                    }
                    if (registrations.isEmpty()) {
                        actionIterator.remove();
                    }
                }
            } catch (Exception e) {
                LogFacade.logError(e);
            }
        }
    }

    /**
     * Delivers an intent without a target package to every receiver registered for its action
     * whose filter accepts it, then hands it on to the activity manager store.
     */
    public final void broadcast(@Nullable Intent intent) {
        String action;
        try {
            if (intent == null) {
                action = null;
            } else {
                action = intent.getAction();
            }
            if (action != null) {
                String pkg = intent.getPackage();
                // Local receivers are only reached for intents without a package; one naming a
                // package skips them but is still forwarded below.
                if (pkg == null || pkg.length() == 0) {
                    Map<IBinder, Registration> map = this.receivers.get(action);
                    if (map != null) {
                        try {
                            // Unlike dispatch, one exception while matching ends the loop for the
                            // remaining receivers, since the catch wraps the whole walk; deliver
                            // handles its own failures.
                            Iterator<Map.Entry<IBinder, Registration>> it = map.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<IBinder, Registration> entry = it.next();
                                if (matchesFilter(entry.getValue().getFilter(), intent)) {
                                    deliver(intent, entry.getKey());
                                }
                            }
                        } catch (Exception e) {
                            LogFacade.logError(e);
                        }
                    }
                }
            }
            // Reached for every call that does not throw earlier, including a null intent or one
            // with a package.
            VFActivityManagerStore.companion.getInstance().sendBroadcast(intent);
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }

    // True when each intent category is in the filter and the intent's scheme and type, where
    // non-empty, are declared by it. For an intent with category X and type "text/plain", the
    // filter needs both X and that type; the action is not tested, since callers pick the map by
    // action.
    private static boolean matchesFilter(IntentFilter filter, Intent intent) {
        Set<String> categories = intent.getCategories();
        if (categories != null) {
            for (String category : categories) {
                if (!filter.hasCategory(category)) {
                    return false;
                }
            }
        }
        Uri data = intent.getData();
        String scheme = data == null ? null : data.getScheme();
        if (!(scheme == null || scheme.length() == 0) && !filter.hasDataScheme(scheme)) {
            return false;
        }
        String type = intent.getType();
        return (type == null || type.length() == 0) || filter.hasDataType(type);
    }

    // Sends the intent through the binder's IIntentReceiver with result code -1, no data or
    // extras, not ordered and not sticky, and TargetProcessHelper.myUid as the last argument; a
    // dead binder or other failure is only logged.
    public final void deliver(Intent intent, IBinder ir) {
        try {
            IIntentReceiver.Stub.asInterface(ir).performReceive(intent, -1, null, null, false, false, TargetProcessHelper.myUid);
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }
}
