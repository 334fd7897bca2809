/*
 * Checks whether the app holds usage-stats access and, if not, shows a permission dialog that
 * leads to the system usage access settings. When access is already granted, or the device is
 * below API level O, it goes straight to SettingModuleUtils.m. onCreate and initGooglePlay only
 * delegate to BaseApplication.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import app.callback.download.DownloadListenerAdapter;
import app.navigation.SettingModuleUtils;
import app.permission.PermissionHelper;

import com.dalbera.lib.R;

public abstract class UsageAccessApplication extends  BaseApplication{
    public void requestUsageAccess(final Activity activity) throws NoSuchMethodException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// 8.0
            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            // Stays MODE_DEFAULT if the app-op query throws, and that then counts as not allowed.
            int accessMode = AppOpsManager.MODE_DEFAULT;
            try {
                accessMode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName());
                // MODE_DEFAULT means the op defers to the manifest permission, so the grant state
                // decides: granted maps to MODE_ALLOWED, anything else to MODE_IGNORED.
                if(accessMode==AppOpsManager.MODE_DEFAULT){
                    accessMode = checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED;
                }
            }catch (Exception e){

            }
            if (! (accessMode == AppOpsManager.MODE_ALLOWED)) {
                // 1122 is the request code given to the dialog; onStatusChanged uses the status it
                // receives as the request code for the settings screen, and onError falls back to
                // SettingModuleUtils.m.
                PermissionHelper.showPermissionDialog(activity, getString(R.string.playmods_toast_permission_package_usage_stats), 1122, new DownloadListenerAdapter() {
                    @Override
                    public void onStatusChanged(int status) {
                        Intent intent = new  Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        activity.startActivityForResult(intent, status);
                    }
                    
                    @Override
                    public void onError(int requestCode) throws NoSuchMethodException {
                        SettingModuleUtils.m(activity);
                    }
                });
            }else {
                SettingModuleUtils.m(activity);
            }
        }else {
            SettingModuleUtils.m(activity);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initGooglePlay() {
        super.initGooglePlay();
    }
}
