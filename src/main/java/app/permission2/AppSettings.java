/*
 * Static helpers that open system settings screens through intents and check overlay and
 * notification state. openAppDetails and the vendor intents add FLAG_ACTIVITY_NEW_TASK so a
 * non-Activity Context can start them. The vendor-specific openers try their intent only when
 * SdkFlags.isMiui() is true and fall back to openAppDetails when it is false or the start throws.
 * openAppDetails prints and rethrows failures, so callers of it and of every fallback see those
 * exceptions.
 */
package app.permission2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.rom.RomPermissionChecker;
import app.util.GameLog;
import compat.reflect.SdkFlags;

/**
 * 应用设置工具类
 * <p>
 * 提供打开应用设置页面的相关方法，包括通知设置、应用详情等。
 * </p>
 */
public class AppSettings
{
    /**
     * 检查是否拥有悬浮窗权限
     *
     * @param context 应用上下文
     * @return 任一检查通过返回true，否则返回false
     */
    public static boolean hasOverlayPermission(Context context) {
        // Tries four checks in order and returns true at the first that passes: two
        // RomPermissionChecker checks, the float-window check, then the app-op. An exception in
        // the first, second or fourth is printed and counted as not granted;
        // checkFloatWindowPermission sits outside any try, so its exceptions reach the caller.
        try {
            if (RomPermissionChecker.checkRomOverlayPermission(context)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (RomPermissionChecker.checkOverlayPermission(context)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (RomPermissionChecker.checkFloatWindowPermission(context)) {
            return true;
        }
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow returns a mode instead of throwing on denial; only MODE_ALLOWED
            // counts, so MODE_IGNORED or MODE_DEFAULT fall through to false.
            boolean isAllowed = ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;

            GameLog.infoAll("VirtualPermissionRequestNoticeAndExtActivity", "isAllowed", isAllowed);
            if (isAllowed) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打开应用详情设置页面
     *
     * @param context     应用上下文
     * @param packageName 目标应用的包名
     */
    public static void openAppDetails(Context context, String packageName) {
        try {
            final Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 9 the details action with a package URI is used; on API 8 and below the
            // settings app's details activity is named directly with the package as an extra, so
            // the two branches cover every SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", packageName, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", packageName);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after printing, so callers that use this as a fallback still fail when no
            // activity handles the intent.
            throw e;
        }
    }

    /**
     * 打开应用通知设置页面
     *
     * @param context     应用上下文
     * @param packageName 目标应用的包名
     */
    public static void openNotificationSettings(Context context, String packageName) {
        try {
            // Below API 21 nothing is opened and no fallback runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                    try {
                        // The uid lookup throws for a package that is not installed; that is
                        // printed and the intent is sent without this extra.
                        intent.putExtra("android.intent.extra.CHANNEL_ID", context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.uid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
                else {
                    intent.putExtra("app_package", packageName);
                    try {
                        // Same uid lookup as above; a failure only leaves out the app_uid extra.
                        intent.putExtra("app_uid", context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.uid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A failed start reaches the outer catch, which falls back to the details page; if
                // that also fails, its rethrown exception leaves this method.
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // 降级到应用详情设置页面
            AppSettings.openAppDetails(context, packageName);
        }
    }

    /**
     * 检查通知权限是否开启
     *
     * @param context 应用上下文
     * @return 如果通知权限已开启返回true，否则返回false
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转到应用详情设置界面
     *
     * @param activity    当前Activity，用于页面跳转
     * @param requestCode 请求码，用于识别返回结果
     */
    public static void openAppDetailsForResult(Activity activity, int requestCode) {
        // Targets this app's own package rather than a given one; the result comes back to the
        // activity under requestCode.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        String sh = "package:" + activity.getPackageName();
        intent.setData(Uri.parse(sh));

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * MIUI edits an app's permissions on its own page; elsewhere the app details page holds them.
     */
    public static void openPermissionSettings(Context context, String packageName) {
        // A failed vendor intent, such as no matching activity, is printed and the method goes on
        // to the details page.
        if (SdkFlags.isMiui()) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", packageName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openAppDetails(context, packageName);
    }

    /**
     * MIUI lists the apps allowed to start on their own in its security center; elsewhere the app
     * details page is opened.
     */
    public static void openAutoPermissionSettings(Context context, String packageName) {
        // The vendor activity is named by class and gets no package extra, so packageName is used
        // only by the details-page fallback.
        if (SdkFlags.isMiui()) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openAppDetails(context, packageName);
    }

    /**
     * An app's network switches are on its details page.
     */
    public static void openNetPermissionSettings(Context context, String packageName) {
        openAppDetails(context, packageName);
    }
}
