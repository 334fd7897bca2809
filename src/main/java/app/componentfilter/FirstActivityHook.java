package app.componentfilter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.provider2.PackageHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Resolving an intent to one activity: the system's answer when it found an activity, else the first
 * activity of the apps in the virtual space that answers it.
 */
public final class FirstActivityHook extends ComponentFilter.FirstMatchHook {
    public FirstActivityHook(ComponentFilter componentFilter) {
        componentFilter.super();
    }

    @Override
    @Nullable
    public List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String str, int i) {
        List<ResolveInfo> queryIntentActivities = PackageHolder.COMPANION.getInstance().queryIntentActivities(intent, str, i);
        if (queryIntentActivities != null) {
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                ComponentFilter.getComponentFilter().invoke(resolveInfo.activityInfo);
            }
        }
        return queryIntentActivities;
    }

    @Override
    public boolean matches(@NotNull ResolveInfo resolveInfo) {
        return resolveInfo.activityInfo != null;
    }
}
