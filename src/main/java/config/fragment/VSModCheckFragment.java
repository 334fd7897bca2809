/*
 * Checks whether an app can be opened with its mod and, if so, opens this mod-check screen.
 * checkModAndLaunch validates the app, looks up the mod info under the key "64", and launches this
 * fragment with the callback, the mod data and the package name as extras. When the mod info is
 * missing or the launch does not start, the callback is disabled directly; for validation,
 * disabling is left to the Runnable handed to the validator.
 */
package config.fragment;

import android.content.Context;
import android.content.Intent;

import app.base.ui.TitleFragment;
import app.openmod.ipc.OpenCheckListener;
import app.ui.launch.ActivityLauncher;
import app.ui.open.config.OpenAppValidator;
import com.dalbera.plugin.virtual_space.mod.bean.AppModInfoBean;
import com.dalbera.plugin.virtual_space.ui.bean.open.VSOpenAppConfBean;
import app.config9.ModCheckPresenter;
import ui.game.GamePresenter;

public class VSModCheckFragment extends TitleFragment<ModCheckPresenter> implements GamePresenter {
    public static void checkModAndLaunch(final Context c, String packageName, VSOpenAppConfBean bean, boolean isExt, final OpenCheckListener callback) {
        // If validation fails this method returns at once without touching the callback itself.
        if (!OpenAppValidator.validateOpenApp(c, packageName, bean, new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions from setEnabled are printed and swallowed, so a failing callback
                    // does not break the caller.
                    callback.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })) {
            return;
        }

        AppModInfoBean modInfo = bean.getModInfo("64");
        if (modInfo == null) {
            try {
                callback.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Intent intent = new Intent();
        ActivityLauncher.putBinder(intent, callback);
        intent.putExtra("has_title", false);
        intent.putExtra("is_ext", isExt);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("data", modInfo);
        intent.putExtra("package_name", packageName);
        // launchWithIntent reports whether the screen started; only on false is the callback
        // disabled here.
        boolean hasStart = ActivityLauncher.launchWithIntent(c, VSModCheckFragment.class, intent);
        if (!hasStart) {
            try {
                callback.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getPageName() {
        return "VSModCheckFragment";
    }

}
