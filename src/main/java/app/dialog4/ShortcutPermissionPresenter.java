package app.dialog4;

import android.os.Bundle;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.host.util.ShortcutHelper;
import app.ui.page.BasePresenter;

public class ShortcutPermissionPresenter extends BasePresenter {

    private String packageName;

    @Override
    public void restoreState(Bundle args) {
        super.restoreState(args);
        packageName = args.getString("package_name");
    }

    public void resetData() {
        AppData data = UIApp.getInstance().getInstallAppData(packageName);
        ShortcutHelper.createShortcut(activity, data);
        finish();
    }

    public String getPackageName() {
        return packageName;
    }
}
