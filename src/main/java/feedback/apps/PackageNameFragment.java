/*
 * Restores only "package_name" from the saved-state bundle and exposes it, as null when the key is
 * absent.
 */
package feedback.apps;

import android.os.Bundle;

import app.ui.page.BasePresenter;

public class PackageNameFragment extends BasePresenter {

    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        this.packageName = savedInstanceState.getString("package_name");
    }
}
