package app.componentfilter;

import android.content.pm.ComponentInfo;

import app.hook5.SubProcessRedirector;

import i1.Metadata;
import i1.Unit;
import i1.d3.w.Function1;
import i1.d3.x.Lambda;

import n1.e.a.Nullable;

@Metadata(d1 = {""}, d2 = {"<anonymous>", "", "it", "Landroid/content/pm/ComponentInfo;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
public final class AppInfoUpdater extends Lambda implements Function1 {
    public static final AppInfoUpdater INSTANCE = new AppInfoUpdater();

    public AppInfoUpdater() {
        super(1);
    }

    @Override // i1.d3.w.Function1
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
