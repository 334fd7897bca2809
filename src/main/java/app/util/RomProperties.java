package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.device.DeviceChecks;
import app.permission2.AppSettings;

/**
 * Huawei's own permission manager, which EMUI on Android 7 and later uses for app permissions.
 */
public final class RomProperties {
    private static final RomProperties sInstance = new RomProperties();

    public static RomProperties getInstance() {
        return sInstance;
    }

    public static boolean isHuaweiAndroid7Plus() {
        return DeviceChecks.isEMUI() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public void openHuaweiPermissionSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AppSettings.openAppDetails(context, context.getPackageName());
        }
    }
}
