package app.componentfilter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Resolving an intent to one activity: the system's answer when it found an activity, else the first
 * activity of the apps in the virtual space that answers it.
 */
public final class FirstActivityHook extends ComponentFilter.FirstMatchHook {
    private final ComponentFilter filter;

    public FirstActivityHook(ComponentFilter componentFilter) {
        componentFilter.super();
        this.filter = componentFilter;
    }

    @Override
    @Nullable
    public List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String resolvedType, int flags) {
        return filter.activityQueryHook.queryIntent(intent, resolvedType, flags);
    }

    @Override
    public boolean matches(@NotNull ResolveInfo resolveInfo) {
        return resolveInfo.activityInfo != null;
    }
}
