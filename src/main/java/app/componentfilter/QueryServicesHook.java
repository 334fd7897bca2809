package app.componentfilter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.provider2.PackageHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The service query of a virtual app: the services of the apps in the virtual space that answer the
 * intent, each with the application info its process sees.
 */
public final class QueryServicesHook extends ComponentFilter.QueryHook {
    @Override
    @Nullable
    public List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String resolvedType, int flags) {
        List<ResolveInfo> queryIntentServices = PackageHolder.COMPANION.getInstance().queryIntentServices(intent, resolvedType, flags);
        if (queryIntentServices != null) {
            for (ResolveInfo resolveInfo : queryIntentServices) {
                ComponentFilter.getComponentFilter().invoke(resolveInfo.serviceInfo);
            }
        }
        return queryIntentServices;
    }
}
