package app.componentfilter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Resolving an intent to one service: the system's answer when it found a service, else the first
 * service of the apps in the virtual space that answers it.
 */
public final class FirstServiceHook extends ComponentFilter.FirstMatchHook {
    private final ComponentFilter filter;

    public FirstServiceHook(ComponentFilter componentFilter) {
        componentFilter.super();
        this.filter = componentFilter;
    }

    @Override
    @Nullable
    public List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String resolvedType, int flags) {
        return filter.serviceQueryHook.queryIntent(intent, resolvedType, flags);
    }

    @Override
    public boolean matches(@NotNull ResolveInfo resolveInfo) {
        return resolveInfo.serviceInfo != null;
    }
}
