package app.componentfilter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import app.cache3.ParcelListReflector;
import app.device.LogFacade;
import app.hiddenapi.TargetProcessHelper;
import app.hook5.MethodCall;
import app.hook5.ProxyRouter;
import app.hook5.UidRemapper;
import app.provider2.PackageHolder;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Metadata(bv = {}, d1 = {""}, d2 = {"LOooOo0O/o00O0O;", "", "LOooOOo/OooOo;", "container", "", "", "<init>", "()V", "", "", "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ComponentFilter {
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    @NotNull
    public static final ComponentFilter INSTANCE = new ComponentFilter();
    @NotNull
    public static final Function1<ComponentInfo, Unit> sComponentFilter = AppInfoUpdater.INSTANCE;
    @NotNull
    public final QueryServicesHook serviceQueryHook = new QueryServicesHook();
    @NotNull
    public final ActivityQueryHook activityQueryHook = new ActivityQueryHook();
    @NotNull
    public final QueryActivitiesHook receiverInfoHook = new QueryActivitiesHook();
    @NotNull
    public final ProviderQueryHook providerInfoHook = new ProviderQueryHook();
    @NotNull
    public final ProviderMapHook providerMapHook = new ProviderMapHook();
    @NotNull
    public final FirstActivityHook intentHook = new FirstActivityHook(this);
    @NotNull
    public final FirstServiceHook resolveHook = new FirstServiceHook(this);

    public ComponentFilter() {
    }

    public static final Function1 getComponentFilter() {
        return sComponentFilter;
    }

    public static final ComponentFilter getInstance() {
        return INSTANCE;
    }

    public final void install(@Nullable ProxyRouter proxyRouter) {
        try {
            if (proxyRouter != null) {
                proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this.serviceQueryHook);
            }
            if (proxyRouter != null) {
                proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this.resolveHook);
            }
            if (proxyRouter != null) {
                proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this.activityQueryHook);
            }
            if (proxyRouter != null) {
                proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this.intentHook);
            }
            if (proxyRouter != null) {
                proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this.receiverInfoHook);
            }
            if (proxyRouter != null) {
                proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this.providerInfoHook);
            }
            if (proxyRouter != null) {
                proxyRouter.registerHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this.providerMapHook);
            }
        } catch (Exception e) {
            LogFacade.logError(e);
        }
    }

    @Metadata(bv = {}, d1 = {""}, d2 = {"LOooOo0O/o00O0O$OooO0O0;", "", "LOooOo0O/o00O0O;", "", "Landroid/content/pm/ComponentInfo;", "ci", "", "", "Landroid/content/pm/ResolveInfo;", "origList", "", "flag", "Lkotlin/Function1;", "", "sComponentFilter", "Lkotlin/jvm/functions/Function1;", "sInstance", "LOooOo0O/o00O0O;", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static final class Companion {
        public static List filterWithDefaultFlags$default(Companion companion, List list, int flags, int defaultsMask, Object obj) {
            if ((defaultsMask & 2) != 0) {
                flags = PackageManager.MATCH_DISABLED_COMPONENTS;
            }
            return companion.filterList(list, flags);
        }

        public static final List filterWithFlags(Companion companion, List list, int flags) {
            return companion.filterList(list, flags);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ComponentFilter getInstance() {
            return ComponentFilter.getInstance();
        }

        public final List<ResolveInfo> filterList(List<? extends ResolveInfo> list, int flags) {
            try {
                if (((list == null || list.isEmpty()) ? 1 : 0) == 0 && (flags & PackageManager.MATCH_DISABLED_COMPONENTS) == 0) {
                    ArrayList<ResolveInfo> arrayList = new ArrayList<>();
                    for (ResolveInfo resolveInfo : list) {
                        if (isComponentEnabled(resolveInfo.serviceInfo) && isComponentEnabled(resolveInfo.providerInfo) && isComponentEnabled(resolveInfo.activityInfo)) {
                            arrayList.add(resolveInfo);
                        }
                    }
                    return arrayList;
                }
            } catch (Exception e) {
                LogFacade.logError(e);
            }
            return (List<ResolveInfo>) list;
        }

        public final boolean isComponentEnabled(ComponentInfo componentInfo) {
            try {
                boolean enabled = componentInfo == null ? true : componentInfo.enabled;
                if (componentInfo != null && !enabled && TargetProcessHelper.INSTANCE.isTargetRunning() && PackageHolder.COMPANION.getInstance().getEnabledState(new ComponentName(componentInfo.packageName, componentInfo.name)) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    return false;
                }
            } catch (Exception e) {
                LogFacade.logError(e);
            }
            return true;
        }
    }

    @Metadata(bv = {}, d1 = {""}, d2 = {"LOooOo0O/o00O0O$OooO0o;", "LOooOOo/OooOO0;", "Landroid/content/Intent;", "intent", "", "rt", "", "flags", "", "Landroid/content/pm/ResolveInfo;", "", "", "LOooOOo/OooOO0O;", "observerDescriptor", "", "", "", "ri", "", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
    public static abstract class QueryHook extends UidRemapper {
        @Override
        @Nullable
        public Object call(@NotNull MethodCall methodCall) {
            Object obj;
            Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                obj = invokeHook(methodCall);
            } catch (Exception e) {
                LogFacade.logError(e);
                obj = null;
            }
            return obj;
        }

        public final void addResults(List<ResolveInfo> list, MethodCall methodCall) {
            try {
                int flags = 0;
                Object flagsArg = null;
                Object[] args = methodCall.getArgs();
                Object intentArg;
                if (args == null) {
                    intentArg = null;
                } else {
                    intentArg = args[0];
                }
                Object[] args2 = methodCall.getArgs();
                Object typeArg;
                if (args2 == null) {
                    typeArg = null;
                } else {
                    typeArg = args2[1];
                }
                Object[] args3 = methodCall.getArgs();
                if (args3 != null) {
                    flagsArg = args3[2];
                }
                if ((intentArg instanceof Intent) && (typeArg == null || typeArg instanceof String)) {
                    if (isTrustedIntent((Intent) intentArg)) {
                        return;
                    }
                    Intent intent = (Intent) intentArg;
                    String resolvedType = (String) typeArg;
                    if (flagsArg instanceof Integer) {
                        flags = ((Number) flagsArg).intValue();
                    } else if (flagsArg instanceof Long) {
                        flags = (int) ((Number) flagsArg).longValue();
                    }
                    List<ResolveInfo> queryResolveInfos = queryResolveInfos(intent, resolvedType, flags);
                    if (queryResolveInfos != null) {
                        if (!queryResolveInfos.isEmpty() && !TextUtils.isEmpty(((Intent) intentArg).getPackage())) {
                            list.clear();
                        }
                        list.addAll(queryResolveInfos);
                    }
                }
            } catch (Exception e) {
                LogFacade.logError(e);
            }
        }

        public final boolean hasFlag(int flags) {
            if ((flags & PackageManager.MATCH_DEFAULT_ONLY) != 0) {
                return true;
            }
            return false;
        }

        @Nullable
        public Object invokeHook(@NotNull MethodCall methodCall) {
            Object result;
            Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList resolveInfos = new ArrayList();
            Method method = methodCall.getMethod();
            boolean isParceledClass = ParcelListReflector.COMPANION.getInstance().isParceledClass(method == null ? null : method.getReturnType());
            try {
                Object superResult = super.call(methodCall);
                if (superResult != null) {
                    if (ParcelListReflector.COMPANION.getInstance().isParceledType(superResult.getClass())) {
                        Iterable asList = ParcelListReflector.COMPANION.getInstance().asList(superResult);
                        if (asList != null) {
                            for (Object item : asList) {
                                if (item instanceof ResolveInfo) {
                                    resolveInfos.add(item);
                                }
                            }
                        }
                    } else if (superResult instanceof List) {
                        for (Object item : (Iterable) superResult) {
                            if (item instanceof ResolveInfo) {
                                resolveInfos.add(item);
                            }
                        }
                    }
                }
                addResults(resolveInfos, methodCall);
            } catch (Exception e) {
                LogFacade.logError(e);
            }
            if (isParceledClass) {
                result = ParcelListReflector.COMPANION.getInstance().newParceledList(resolveInfos);
            } else {
                result = resolveInfos;
            }
            return result;
        }

        public final List<ResolveInfo> queryResolveInfos(Intent intent, String resolvedType, int flags) {
            try {
                return Companion.filterWithFlags(ComponentFilter.COMPANION, queryIntent(intent, resolvedType, flags), flags);
            } catch (Exception e) {
                LogFacade.logError(e);
                return null;
            }
        }

        @Nullable
        public abstract List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String resolvedType, int flags);
    }

    @Metadata(bv = {}, d1 = {""}, d2 = {"LOooOo0O/o00O0O$OooO0OO;", "LOooOOo/OooOO0;", "Landroid/content/Intent;", "intent", "", "rt", "", "flags", "", "Landroid/content/pm/ResolveInfo;", "", "r", "", "LOooOOo/OooOO0O;", "observerDescriptor", "", "<init>", "(LOooOo0O/o00O0O;)V", "core_release"}, k = 1, mv = {1, 6, 0})
    public abstract class FirstMatchHook extends UidRemapper {
        @Nullable
        public abstract List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String resolvedType, int flags);

        public abstract boolean matches(@NotNull ResolveInfo resolveInfo);

        public FirstMatchHook() {
            Intrinsics.checkNotNullParameter(ComponentFilter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        @Nullable
        public Object call(@NotNull MethodCall methodCall) {
            Intrinsics.checkNotNullParameter(methodCall, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object superResult = super.call(methodCall);
            if ((superResult instanceof ResolveInfo) && matches((ResolveInfo) superResult)) {
                return superResult;
            }
            try {
                Object[] args = methodCall.getArgs();
                if (args == null || args.length < 3) {
                    return null;
                }
                Object intentArg = args[0];
                Object typeArg = args[1];
                Object flagsArg = args[2];
                if ((intentArg instanceof Intent) && (typeArg == null || typeArg instanceof String)) {
                    if (isTrustedIntent((Intent) intentArg)) {
                        return null;
                    }
                    int queryFlags = flagsArg instanceof Integer ? ((Number) flagsArg).intValue() : flagsArg instanceof Long ? (int) ((Number) flagsArg).longValue() : 0;
                    List<ResolveInfo> queryIntent = queryIntent((Intent) intentArg, (String) typeArg, queryFlags);
                    int filterFlags = flagsArg instanceof Integer ? ((Number) flagsArg).intValue() : flagsArg instanceof Long ? (int) ((Number) flagsArg).longValue() : 0;
                    List filterWithFlags = ComponentFilter.Companion.filterWithFlags(ComponentFilter.COMPANION, queryIntent, filterFlags);
                    if (filterWithFlags != null && !filterWithFlags.isEmpty()) {
                        return filterWithFlags.get(0);
                    }
                }
            } catch (Exception e) {
                LogFacade.logError(e);
            }
            return null;
        }
    }
}
