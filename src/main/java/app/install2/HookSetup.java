package app.install2;

import android.content.Context;

import com.bradaro.api.SuperAPI.VFCore;

import hook.NotificationHook;
import hook.StorageHook;

/**
 * What FozaApp sets up in each kind of process. Every process that hosts the engine hands it the
 * application context before the Application attaches; a virtual app's own process also gets the
 * system-service hooks. Nothing remains to be done after attaching.
 */
public final class HookSetup {
    private HookSetup() {
    }

    public static void beforeServerAttach(Context context) {
        VFCore.get().startup(context);
    }

    public static void beforeMainAttach(Context context) {
        VFCore.get().startup(context);
    }

    public static void beforeHelperAttach(Context context) {
        VFCore.get().startup(context);
    }

    public static void beforeChildAttach(Context context) {
        VFCore.get().startup(context);
    }

    public static void registerHooks(Context context) {
        VFCore.get().startup(context);
        new NotificationHook().install();
        new StorageHook().install();
    }

    public static void afterServerAttach(Context context) {
    }

    public static void afterMainAttach(Context context) {
    }

    public static void afterHelperAttach(Context context) {
    }

    public static void afterChildAttach(Context context) {
    }

    public static void afterAppAttach(Context context) {
    }
}
