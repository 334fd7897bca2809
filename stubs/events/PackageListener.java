// Stand-in for the virtualization engine's listener of package changes in the virtual space.
package events;

import android.content.pm.PackageInfo;

public interface PackageListener {
    void onPackageChanged(PackageInfo packageInfo);
}
