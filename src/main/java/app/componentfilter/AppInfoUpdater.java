package app.componentfilter;

import android.content.pm.ComponentInfo;

import app.hook5.SubProcessRedirector;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {""}, d2 = {"<anonymous>", "", "it", "Landroid/content/pm/ComponentInfo;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
public final class AppInfoUpdater extends Lambda implements Function1 {
    public static final AppInfoUpdater INSTANCE = new AppInfoUpdater();

    public AppInfoUpdater() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((ComponentInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@Nullable ComponentInfo componentInfo) {
        if (componentInfo != null) {
            componentInfo.applicationInfo = SubProcessRedirector.COMPANION.getInstance().redirectApplicationInfo(componentInfo.applicationInfo);
        }
    }
}
