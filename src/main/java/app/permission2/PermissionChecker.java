package app.permission2;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.device.DeviceInfo2;
import app.rom.RomPermissionChecker;
import app.device.DeviceChecks;
import app.plugin.lifecycle.ActivityStack;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.util.List;

public class PermissionChecker {


    /**
     * Checks if the app has permission to record audio.
     *
     * @return true if the app has permission to record audio, false otherwise.
     */
    public static boolean hasAudioPermission() {
        Context context = UIApp.getInstance();
        // Below API 23 permissions are granted at install, so the check is skipped and true is
        // returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Checks if the app has permission to use the camera.
     *
     * @return true if the app has permission to use the camera, false otherwise.
     */
    public static boolean hasCameraPermission() {
        Context context = UIApp.getInstance();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * 获取权限开启情况
     *
     * @param context 上下文
     * @return first悬浮窗权限second后台启动权限
     */
    public static Pair<Boolean, Boolean> getPermissionPair(Context context) {
        if (DeviceInfo2.needsBackgroundStartCheck()) {
            // The first value is the overlay state and the second is background start; devices
            // that need no background check always report true for it.
            return new Pair<>(RomPermissionChecker.checkOverlayPermission(context), RomPermissionChecker.checkBackgroundStartPermission(context));

        } else {
            return new Pair<>(RomPermissionChecker.checkOverlayPermission(context), true);

        }
    }

    /**
     * Checks if the app has location permission.
     *
     * @return true if the app has location permission, false otherwise.
     */
    public static boolean hasLocationPermission() {
        Context context = UIApp.getInstance();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 通知开启情况
     */
    public static boolean hasNotificationPermission() {
        // Uses the top activity context rather than the application, so it depends on an activity
        // being on the stack.
        return AppSettings.areNotificationsEnabled(ActivityStack.getInstance().getTopContext());
    }

    /**
     * Checks if the app has a specific permission.
     *
     * @param context    The context to use for checking the permission.
     * @param permission The permission to check for.
     * @return true if the app has the specified permission, false otherwise.
     */
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if all of the given permissions are granted.
     *
     * @param context     The context to use for checking permissions.
     * @param permissions The list of permissions to check.
     * @return true if all permissions are granted, false otherwise.
     */
    public static boolean hasAllPermissions(Context context, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Stops at the first permission not granted; an empty list yields true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true on Android 11+ only with all files access for apps targeting R, with the write
     * permission on 6.0 to 10, and always below 6.0.
     */
    public static boolean hasStoragePermission() {
        Context context = UIApp.getInstance();
        boolean hasStorage = false;
        int target = context.getApplicationInfo().targetSdkVersion;
        // Both the target SDK and the running OS must be at least R; otherwise the older runtime
        // permission path applies.
        if (target >= Build.VERSION_CODES.R && DeviceChecks.isR()) {
            // Android 11及以上版本（适配分区存储）
            hasStorage = (((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkOp(AppOpsManager.permissionToOp(Manifest.permission.MANAGE_EXTERNAL_STORAGE), Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0~Android 10版本（动态权限申请）
            hasStorage = (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } else //6.0以下在manifest中添加权限,不需要动态申请
        {
            hasStorage = true;
        }
        return hasStorage;
    }

    /**
     * The older branch calls requestPermissions, which only exists from API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public static void requestAllFilesAccess(Activity context, int requestCode) {

        Context appContext = UIApp.getInstance();
        int target = appContext.getApplicationInfo().targetSdkVersion;
        // Mirrors the condition in hasStoragePermission so the request matches the kind of check
        // that will follow.
        if (target >= Build.VERSION_CODES.R && DeviceChecks.isR()) {
            // Android 11及以上版本（适配分区存储）
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + appContext.getPackageName()));
            // The result comes back through the activity under requestCode; the settings screen
            // returns no grant result of its own.
            context.startActivityForResult(intent, requestCode);

        } else {
            // Android 6.0~Android 10版本（动态权限申请）
            context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);

        }
    }


}
