package app.rom;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

import app.permission2.AppSettings;

/**
 * The floating-window and background-start permissions, as Android and the ROMs keep them.
 */
public final class RomPermissionChecker {
    /**
     * MIUI's app-op for starting pages from the background.
     */
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    private RomPermissionChecker() {
    }

    public static boolean checkOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * The ROM's own record of the floating-window grant, the system-alert-window app-op.
     */
    public static boolean checkRomOverlayPermission(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Before Android 6 a floating window needed no grant.
     */
    public static boolean checkFloatWindowPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Allowed unless the ROM's background-start app-op says otherwise; a ROM without it allows.
     */
    public static boolean checkBackgroundStartPermission(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = checkOp.invoke(ops, OP_BACKGROUND_START_ACTIVITY, android.os.Process.myUid(), context.getPackageName());
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            return true;
        }
    }

    public static void openOverlaySettings(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
            AppSettings.openAppDetails(activity, activity.getPackageName());
        }
    }
}
