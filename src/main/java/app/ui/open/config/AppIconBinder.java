package app.ui.open.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.ui.holder.VsConfigHolder;

/**
 * Fills the head of the virtual-space app settings page: icon, name and version of the copy
 * installed in the virtual space.
 */
public class AppIconBinder {

    private AppIconBinder() {
    }

    public static void loadAppIcon(Context context, VsConfigHolder binding, String packageName) {
        AppData data = UIApp.getInstance().getInstallAppData(packageName);
        String name = data == null || TextUtils.isEmpty(data.name) ? packageName : data.name;
        binding.gameNameText.setText(name);
        // The page keeps the app name as the tag of the IMEI value (VSConfigFragment.getGameName).
        binding.fixImeiValue.setTag(name);
        binding.gameVersionText.setText(data == null || data.versionName == null ? "" : data.versionName);
        Drawable icon = null;
        if (data != null) {
            icon = data.drawable;
            PackageInfo info = data.packageInfo;
            if (icon == null && info != null && info.applicationInfo != null) {
                try {
                    icon = info.applicationInfo.loadIcon(context.getPackageManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (icon != null) {
            binding.gameIcon.setImageDrawable(icon);
        } else {
            binding.gameIcon.setImageResource(android.R.drawable.sym_def_app_icon);
        }
    }
}
