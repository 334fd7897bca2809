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
     * str is the package name, str2 the display name, str3 the icon path, str4 the file path;
     * strArr and z are passed through as extras unchanged.
     */
    public static void startInstaller(Context context, String str, String str2, String str3, String[] strArr, String str4, boolean z) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("package_name", str);
        intent.putExtra("icon", str3);
        intent.putExtra("app_name", str2);
        intent.putExtra("playmods_data", strArr);
        intent.putExtra("file_path", str4);
        intent.putExtra("flag", z);
        ActivityLauncher.startWithIntent(context, ApkInstallerFragment.class, intent);
    }

    @Override
    public void initView(View view, LayoutInflater layoutInflater) {
        super.initView(view, layoutInflater);
        // An empty or null icon path falls back to the bundled Android icon instead of asking the
        // image loader to load nothing.
        if (TextUtils.isEmpty(this.presenter.getIconPath())) {
            this.binding.iconView.setImageResource(R.drawable.icon_android);
        } else {
            // The context is unwrapped before it reaches the image loader, which may need the
            // underlying context rather than a wrapper.
            new ImageLoader.ImageRequestBuilder().context(ViewUtils.unwrapContext(getContext())).model(this.presenter.getIconPath()).imageView(this.binding.iconView).load();
        }
        this.binding.titleView.setText(this.presenter.getDisplayName());
    }

    @Override
    public String getPageName() {
        return "ApkInstallerFragment";
    }
}
