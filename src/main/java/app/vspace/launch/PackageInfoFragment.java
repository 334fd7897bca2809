/*
 * Keeps the package name restored from the saved bundle; getPackageName returns null before
 * restoreState runs or when the key is absent.
 */
package app.vspace.launch;

import android.os.Bundle;

import app.ui.page.BasePresenter;

public class PackageInfoFragment extends BasePresenter {
    private String packageName;

    public String getPackageName() {
        return this.packageName;
    }


    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        this.packageName = bundle.getString("package_name");
    }
}
