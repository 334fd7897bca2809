package app.componentfilter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.provider2.PackageHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The broadcast-receiver query of a virtual app (receivers come back as activity infos): the
 * receivers of the apps in the virtual space that answer the intent.
 */
public final class QueryActivitiesHook extends ComponentFilter.QueryHook {
    @Override
    @Nullable
    public List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String resolvedType, int flags) {
        List<ResolveInfo> queryIntentReceivers = PackageHolder.COMPANION.getInstance().queryIntentReceivers(intent, resolvedType, flags);
        if (queryIntentReceivers != null) {
            for (ResolveInfo resolveInfo : queryIntentReceivers) {
                ComponentFilter.getComponentFilter().invoke(resolveInfo.activityInfo);
            }
        }
        return queryIntentReceivers;
    }
}
