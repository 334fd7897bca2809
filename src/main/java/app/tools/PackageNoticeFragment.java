/*
 * Extends the notice presenter with the package name read from the same restored bundle, after the
 * base class has parsed the notice.
 */
package app.tools;

import android.os.Bundle;

public class PackageNoticeFragment extends DlgNoticeFragment {
    private String packageName;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        packageName = bundle.getString("package_name");
    }

    public String getPackageName() {
        return packageName;
    }
}
