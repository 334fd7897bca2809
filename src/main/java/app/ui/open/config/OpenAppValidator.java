package app.ui.open.config;

import android.content.Context;

import com.dalbera.plugin.virtual_space.mod.bean.AppModInfoBean;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;

import app.download.task.AppData;
import app.host.util.ToastUtils;

/**
 * Decides whether a virtual-space app may start with its mod: the config must carry mod info for
 * 64-bit ("64"), the device must run 64-bit apps, and the installed copy must be the version the
 * mod was made for. On a "no" the onFail runnable (may be null) runs; a version mismatch is also
 * told in a toast when onFail is given (the launcher's silent pre-check passes null).
 */
public class OpenAppValidator {

    private OpenAppValidator() {
    }

    public static boolean validateOpenApp(Context context, String packageName, VSOpenAppConfBean bean, Runnable onFail) {
        AppModInfoBean modInfo = bean == null ? null : bean.getModInfo("64");
        if (modInfo == null || !UIApp.getInstance().isPhoneAbi64()) {
            return fail(onFail);
        }
        AppData installed = UIApp.getInstance().getInstallAppData(packageName);
        if (installed == null) {
            return fail(onFail);
        }
        if (modInfo.versionCode > 0 && installed.versionCode != modInfo.versionCode) {
            if (onFail != null) {
                ToastUtils.getInstance().showLongToast(context.getString(R.string.toast_vs_mod_version_mismatch, String.valueOf(modInfo.versionCode)));
            }
            return fail(onFail);
        }
        return true;
    }

    private static boolean fail(Runnable onFail) {
        if (onFail != null) {
            onFail.run();
        }
        return false;
    }
}
