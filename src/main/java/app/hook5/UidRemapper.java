package app.hook5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.device.LogFacade;
import app.hiddenapi.TargetProcessHelper;
import app.loader.AppContextHolder;
import app.provider2.PackageHolder;
import proxy.CallInterceptor;

/**
 * A hooked call made for a virtual app: where the app named itself by its own package, the host's
 * package is put in its place, since the system knows only the host. Then the original runs.
 */
public class UidRemapper implements CallInterceptor {

    public Object call(MethodCall methodCall) {
        return onCall(methodCall);
    }

    public Object onCall(MethodCall methodCall) {
        remapPackage(methodCall.getArgs());
        try {
            return methodCall.invokeOriginal();
        } catch (Throwable e) {
            LogFacade.impl.logError(e);
            return null;
        }
    }

    @Override
    public Object intercept(MethodCall methodCall) {
        return call(methodCall);
    }

    /**
     * An intent the system answers on its own: it names (by component or package) a package that is
     * not installed in the virtual space, so no virtual app's component is looked up for it.
     */
    public boolean isTrustedIntent(Intent intent) {
        String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        return pkg != null && !PackageHolder.getInstance().isAllowed(pkg);
    }

    private static void remapPackage(Object[] args) {
        String target = TargetProcessHelper.INSTANCE.getSanitizedTargetPackage();
        Context context = AppContextHolder.get().getContext();
        if (args == null || TextUtils.isEmpty(target) || context == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            if (target.equals(args[i])) {
                args[i] = context.getPackageName();
            }
        }
    }
}
