package app.componentfilter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.provider2.PackageHolder;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Metadata(bv = {}, d1 = {""}, d2 = {"", "LOooOo0O/o00O0O$OooO0o;", "Landroid/content/Intent;", "intent", "", "rt", "", "flags", "", "Landroid/content/pm/ResolveInfo;", "", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ActivityQueryHook extends ComponentFilter.QueryHook {
    @Override
    @Nullable
    public List<ResolveInfo> queryIntent(@NotNull Intent intent, @Nullable String resolvedType, int flags) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ResolveInfo> queryIntentActivities = PackageHolder.COMPANION.getInstance().queryIntentActivities(intent, resolvedType, flags);
        if (queryIntentActivities != null) {
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                ComponentFilter.getComponentFilter().invoke(resolveInfo.activityInfo);
            }
        }
        return queryIntentActivities;
    }
}
