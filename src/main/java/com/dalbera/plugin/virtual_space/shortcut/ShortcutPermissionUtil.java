package com.dalbera.plugin.virtual_space.shortcut;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

import java.lang.reflect.Method;

import compat.reflect.SdkFlags;

/**
 * Whether this app may put shortcuts on the home screen. MIUI keeps it as its own app-op; other
 * launchers either support pinning or say nothing.
 */
public final class ShortcutPermissionUtil {
    public static final int GRANTED = 0;
    public static final int DENIED = -1;
    public static final int ASK = 1;
    public static final int UNKNOWN = 2;

    /**
     * MIUI's app-op for installing shortcuts.
     */
    private static final int OP_INSTALL_SHORTCUT = 10017;

    private ShortcutPermissionUtil() {
    }

    public static int getPermissionState(Context context) {
        if (SdkFlags.isMiui()) {
            try {
                AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                int mode = (Integer) checkOp.invoke(ops, OP_INSTALL_SHORTCUT, context.getApplicationInfo().uid, context.getPackageName());
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    return GRANTED;
                }
                return mode == AppOpsManager.MODE_IGNORED ? DENIED : ASK;
            } catch (Exception e) {
                return UNKNOWN;
            }
        }
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context) ? GRANTED : UNKNOWN;
    }
}
