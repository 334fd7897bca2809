/*
 * Page that shows XAPK unpack progress and reacts to install callbacks; start opens it with the
 * file path under "file_path" in the intent. Progress callbacks turn XApkInfo counters into a
 * percentage string and pass it to the throttled setInstallInfo. Data and file callbacks hand work
 * to ApkFileInstaller together with the presenter's report info. Completion finishes the activity,
 * and failure shows a toast before finishing.
 */
package app.splits.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.R;

import app.activity.launch.ActivityLauncher;
import app.bundle.xapk.XApkInfo;
import app.splits.install.ApkFileInstaller;
import app.xapk.presenter.ReportPresenter2;
import app.xapk.view.XApkInstallView;
import app.util.ToastUtils;

import java.io.File;
import java.util.Locale;

public class XApkInstallFragment extends BaseXApkFragment<ReportPresenter2> implements
        XApkInstallView {

    private static final String TAG = XApkInstallFragment.class.getSimpleName();

    public static void start(Context context, String filePath) {
        Intent intent = new Intent();
        intent.putExtra("file_path", filePath);
        ActivityLauncher.startWithIntent(context, XApkInstallFragment.class, intent);
    }

    @Override
    public String getPageName() {
        return "XApkFragment";
    }

    @Override
    public void onApkProgress(XApkInfo info) {
        // A counter of 0 or below shows the label with an empty value instead of a float division
        // that would give an infinite or NaN percentage; e.g. downloadedBytes 512 over lastUpdate
        // 2048 gives "25.00" followed by "%".
        if (info.lastUpdate > 0) {
            // Locale.ENGLISH keeps "." as the decimal separator whatever the device locale is.
            String triggered = String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    (float) info.downloadedBytes * 100.0F / info.lastUpdate
            );
            setInstallInfo(
                    LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, triggered) + "%"
            );
        } else {
            setInstallInfo(
                    LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, "")
            );
        }
    }

    @Override
    public void onDataPrepared(XApkInfo info) {
        ApkFileInstaller.computeCpuBit(info.fileHeaders, presenter.getReportInfo());
    }

    @Override
    public void onUnpackFinished(XApkInfo info) {
        finishActivity();
        finishActivity();
    }

    /**
     * 判断宿主环境是否销毁
     */
    @Override
    public boolean isHostGone() {
        // Reports the host as gone when no activity is attached or the attached one is already
        // finishing.
        return activity == null || activity.isFinishing();
    }

    @Override
    public void onFileSaved(File file) {
        ApkFileInstaller.loadFromFile(file, presenter.getReportInfo());
    }

    @Override
    public void onInstallFailed(int errorCode) {
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_tip_4_package_installer_install_fail_2);
        finishActivity();
    }

    @Override
    public void onUnpackSkipped(XApkInfo xApkInfo) {

    }

    @Override
    public void onObbProgress(XApkInfo info) {
        // Same percentage scheme as onApkProgress but from lastCheckTime over downloadStart; e.g.
        // 3 and 4 give "75.00%".
        if (info.downloadStart > 0) {
            String triggered = String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    (float) info.lastCheckTime * 100.0F / info.downloadStart
            );
            setInstallInfo(
                    LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_obb, triggered) + "%"
            );
        } else {
            setInstallInfo(
                    LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_obb, "")
            );
        }
    }
}
