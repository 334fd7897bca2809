/*
 * Shows the installer screen for a package, with its icon and display name taken from the
 * XApkInstallPresenter when the view is built. startInstaller packs the package name, app name,
 * icon path, file names, file path and flag into a no-title intent. It opens this fragment through
 * ActivityLauncher.
 */
package app.splits.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.splits.R;

import app.activity.launch.ActivityLauncher;
import app.ui.holder.ApkInstallHolder;
import app.ui.refresh.BaseRefreshBindingFragment;
import app.util.ImageLoader;
import app.util.ViewUtils;
import app.xapk.presenter.XApkInstallPresenter;
import app.xapk.view.InstallView;

public class ApkInstallerFragment extends BaseRefreshBindingFragment<XApkInstallPresenter, ApkInstallHolder> implements InstallView {

    /**
     * fileNames and isCapk are passed through as extras unchanged.
     */
    public static void startInstaller(Context context, String packageName, String appName, String iconPath, String[] fileNames, String filePath, boolean isCapk) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("package_name", packageName);
        intent.putExtra("icon", iconPath);
        intent.putExtra("app_name", appName);
        intent.putExtra("playmods_data", fileNames);
        intent.putExtra("file_path", filePath);
        intent.putExtra("flag", isCapk);
        ActivityLauncher.startWithIntent(context, ApkInstallerFragment.class, intent);
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // A null or empty icon path falls back to the bundled drawable instead of starting an
        // image load.
        if (TextUtils.isEmpty(this.presenter.getIconPath())) {
            this.binding.iconView.setImageResource(R.drawable.icon_android);
        } else {
            // Otherwise the loader gets the unwrapped context, the icon path as model and the icon
            // view as target.
            new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext())).model(this.presenter.getIconPath()).imageView(this.binding.iconView).load();
        }
        this.binding.titleView.setText(this.presenter.getDisplayName());
    }

    @Override
    public String getPageName() {
        return "ApkInstallerFragment";
    }
}
