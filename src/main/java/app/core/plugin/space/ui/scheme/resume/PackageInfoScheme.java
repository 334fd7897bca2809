/*
 * Handles the install-from-package-info path. It looks up the package as installed on the device,
 * queues it with InstallDialogManager, and passes AppData built from that PackageInfo to
 * VSInstallHelper.install.
 */
package app.core.plugin.space.ui.scheme.resume;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.dalbera.plugin.virtual_space.bean.ResumeVSBean;

import app.util.GameLog;
import app.download.task.AppData;
import app.install.helper.VSInstallHelper;

import f1.u.e.i.h.q.install_scheme.InstallDialogManager;

public class PackageInfoScheme extends ResumeScheme {

    private static final String TAG = "c";

    private volatile static PackageInfoScheme sInstance;

    public static PackageInfoScheme getInstance() {
        if (sInstance == null) {
            synchronized (PackageInfoScheme.class) {
                if (sInstance == null) {
                    sInstance = new PackageInfoScheme();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void resume(Activity activity, ResumeVSBean bean, Uri data) {
        try {
            GameLog.infoAll(TAG, "run", bean.title);
            // The lookup comes first, so a package that is not installed throws
            // NameNotFoundException and the activity finishes before anything is queued.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(bean.packageName, 0);
            if (!InstallDialogManager.getInstance().requestInstall(activity, bean.title, bean.packageName)) {
                activity.finish();
                return;
            }
            VSInstallHelper.getInstance().install(activity, AppData.fromPackageInfo(bean.packageName, bean.title, packageInfo));
        } catch (Exception e) {
            // Any failure, from the lookup or from install, finishes the activity so it is not
            // left open on error.
            e.printStackTrace();
            activity.finish();
        }
    }

    @Override
    public String getPath() {
        return PATH_INSTALL_PACKAGE_INFO;
    }
}
