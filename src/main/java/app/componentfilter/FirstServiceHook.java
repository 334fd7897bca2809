package app.componentfilter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.provider2.PackageHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Resolving an intent to one service: the system's answer when it found a service, else the first
 * service of the apps in the virtual space that answers it.
 */
public final class FirstServiceHook extends ComponentFilter.FirstMatchHook {
    public FirstServiceHook(ComponentFilter componentFilter) {
        componentFilter.super();
    }

    @Override
    @Nullable
    public List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String str, int i) {
        List<ResolveInfo> queryIntentServices = PackageHolder.COMPANION.getInstance().queryIntentServices(intent, str, i);
        if (queryIntentServices != null) {
            for (ResolveInfo resolveInfo : queryIntentServices) {
                ComponentFilter.getComponentFilter().invoke(resolveInfo.serviceInfo);
            }
        }
        return queryIntentServices;
    }

    @Override
    public boolean matches(@NotNull ResolveInfo resolveInfo) {
        return resolveInfo.serviceInfo != null;
    }
}
