/*
 * Checks that the locally installed copy of a package matches UIApp's stored install data before
 * the package is opened locally. openLocalInstallCheck calls the listener's onOpenLocal directly
 * when there is no install data or the versions match, and opens this transparent page only when
 * the host package's versionCode differs. On creation the page repeats that comparison. If the
 * versions still differ, it shows the sync message and installs from the host PackageInfo through
 * VSInstallHelper. A later rename of the same package opens it locally, while a move finishes the
 * page.
 */
package virtualspace.open.check;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.BundleCompat;

import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.base.ui.TitleFragment;
import app.download.task.AppData;
import app.host.util.PackageUtils;
import app.install.helper.VSInstallHelper;
import app.openmod.ipc.LocalCheckListener;
import app.ui.launch.ActivityLauncher;
import app.vspace.launch.ProcessCallbackProxy;
import ui.settings.SettingsController;

public class VSOpenCheckLocalFragment extends TitleFragment<ProcessCallbackProxy> implements SettingsController {
    public static void openLocalInstallCheck(Context context, String packageName, LocalCheckListener listener) {
        AppData appData = UIApp.getInstance().getInstallAppData(packageName);
        if (appData == null) {
            try {
                listener.onOpenLocal();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PackageInfo info = PackageUtils.getHostPackageInfo(packageName);
        // A missing host package (info null) is treated like a matching version. For example, host
        // versionCode 12 against stored 10 opens the page, while 10 against 10 opens locally at
        // once.
        if (info != null && info.versionCode != appData.versionCode) {
            Intent intent = new Intent();
            intent.setClass(context, TransparentActivity.class);
            if (listener != null) {
                Bundle bundle = new Bundle();
                BundleCompat.putBinder(bundle, "binder", listener.asBinder());
                intent.putExtras(bundle);
            }
            intent.putExtra("has_title", false);
            intent.putExtra("package_name", packageName);
            ActivityLauncher.launchWithIntent(context, VSOpenCheckLocalFragment.class, intent);
            return;
        }
        try {
            listener.onOpenLocal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpenLocal() {
        presenter.onOpenLocal();
    }

    @Override
    public void onPackageMoved(String fromPackage, String toPackage) {
        // Events with an empty source package, or for any other package, are ignored.
        if (TextUtils.isEmpty(fromPackage)) return;
        if (fromPackage.equals(presenter.getPackageName())) {
            finishActivity();
        }
    }

    @Override
    public void initView(View v, LayoutInflater inflater) {
        super.initView(v, inflater);
        String packageName = presenter.getPackageName();
        AppData appData = UIApp.getInstance().getInstallAppData(packageName);
        if (appData == null) {
            finishActivity();
            return;
        }
        PackageInfo info = PackageUtils.getHostPackageInfo(packageName);
        if (info != null && info.versionCode != appData.versionCode) {
            onPositionChanged(R.string.dlg_vs_wait_for_install_by_link_need_sync);
            // The install data is rebuilt from the host package info, keeping only the stored
            // display name, so the install carries the host's version.
            AppData data = AppData.fromPackageInfo(packageName, appData.name, info);
            VSInstallHelper.getInstance().install(activity, data);
        } else {
            onOpenLocal();
        }
    }

    @Override
    public void onPackageRenamed(String fromPackage, String toPackage) {
        if (TextUtils.isEmpty(fromPackage)) return;
        if (fromPackage.equals(presenter.getPackageName())) {
            onOpenLocal();
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public String getPageName() {
        return "VSOpenCheckLocalFragment";
    }

    public boolean isTransparentPage() {
        return true;
    }
}
