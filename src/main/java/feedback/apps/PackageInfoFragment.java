/*
 * Restores the package name, a PackageInfo stored under "data" and the local flag from the
 * saved-state bundle, and exposes them through getters. It uses the same keys as
 * FeedbackPresenter.restoreState.
 */
package feedback.apps;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.ui.page.FragmentPager;
import ui.list.ArchiveListPresenter;

public class PackageInfoFragment extends FragmentPager<ArchiveListPresenter> {

    private PackageInfo packageInfo;

    private String packageName;

    private boolean local;

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Unlike FeedbackPresenter there is no default here, so packageName is null when the key
        // is absent.
        this.packageName = savedInstanceState.getString("package_name");
        this.packageInfo = savedInstanceState.getParcelable("data");
        this.local = savedInstanceState.getBoolean("is_local");
    }

    public boolean isLocal() {
        return local;
    }
}
