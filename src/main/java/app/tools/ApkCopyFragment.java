/*
 * Offers two actions on one installed package restored from the state bundle: copying its APK to a
 * path on external storage and sharing that APK. restoreState must run first, because both actions
 * read packageInfo and the copy is named from the label derived there.
 */
package app.tools;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.ui.page.BasePresenter;
import app.util.AppFileDirs;
import app.util.FileUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.io.File;
import java.io.FileInputStream;

public class ApkCopyFragment extends BasePresenter {
    private PackageInfo packageInfo;
    private String appLabel;

    public void copyApkToSdCard() {
        try {
            FileInputStream fileInputStream = new FileInputStream(packageInfo.applicationInfo.sourceDir);
            File file = new File(AppFileDirs.getInstance().getApkPath(appLabel, packageInfo.versionName));
            // Creates any missing parent directories so the target file can be opened; mkdirs
            // returns false without throwing when they already exist.
            file.getParentFile().mkdirs();
            FileUtils.copyStreamToFile(fileInputStream, file, true);
            ToastUtils.getInstance().showShortToast("APK copy to SD card success");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareApk() {
        try {
            ViewUtils.shareFile(
                    activity,
                    new File(packageInfo.applicationInfo.sourceDir));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        packageInfo = bundle.getParcelable("playmods_data");
        try {
            appLabel = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
        } catch (Exception e) {
            // When the label cannot be loaded, the package name is used instead so the copy still
            // gets a name.
            appLabel = packageInfo.packageName;
        }
    }

    public void reset() {
    }
}
