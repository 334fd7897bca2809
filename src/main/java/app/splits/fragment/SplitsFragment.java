/*
 * Hosts the unpacking of the file at file_path and reacts to the UnpackView callbacks. Unpack
 * progress is shown as a percentage through setInstallInfo. The start of unpacking and an install
 * failure each show a toast and finish the activity. The end of unpacking and a saved file are
 * handed to ApkFileInstaller along with the presenter's report info.
 */
package app.splits.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.splits.R;

import app.activity.launch.ActivityLauncher;
import app.bundle.apk.ApkInfo;
import app.splits.install.ApkFileInstaller;
import app.util.ToastUtils;
import app.xapk.presenter.ReportPresenter;
import app.xapk.view.UnpackView;

import java.io.File;
import java.util.Locale;

public class SplitsFragment extends BaseXApkFragment<ReportPresenter> implements UnpackView {

    public static void startSplits(Context context, String filePath) {
        Intent intent = new Intent();
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        intent.putExtra("file_path", filePath);
        ActivityLauncher.startWithIntent(context, SplitsFragment.class, intent);
    }

    @Override
    public void onUnpackBegin(ApkInfo apkInfo) {
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_tip_4_package_installer_toto_install);
        // Closes this screen as soon as unpacking begins, right after the toast.
        finishActivity();
    }

    @Override
    public void onUnpackUpdate(ApkInfo apkInfo) {
        if (apkInfo.lastUpdateTime > 0) {
            // Percent is downloadedSize * 100 / lastUpdateTime in float, printed with two decimals
            // in the English locale so the separator is a dot. For example, 512 and 2048 give
            // "25.00", and "%" is appended after the formatted string.
            setInstallInfo(LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, String.format(Locale.ENGLISH, "%.2f", Float.valueOf(apkInfo.downloadedSize * 100.0f / apkInfo.lastUpdateTime))) + "%");
            return;
        }
        // With lastUpdateTime 0 or below no ratio is computed, so there is no division by zero;
        // the text gets an empty argument and no percent sign.
        setInstallInfo(LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, ""));
    }

    @Override
    public void onUnpackEnd(ApkInfo apkInfo) {
        // The headers from the unpacked ApkInfo and the presenter's report info go to
        // ApkFileInstaller together.
        ApkFileInstaller.computeCpuBit(apkInfo.fileHeaders, this.presenter.getReportInfo());
    }

    @Override
    public boolean isHostGone() {
        Activity activity = this.activity;
        // True when there is no activity or it is already finishing.
        return activity == null || activity.isFinishing();
    }

    @Override
    public void onFileSaved(File file) {
        ApkFileInstaller.loadFromFile(file, this.presenter.getReportInfo());
    }

    @Override
    public void onInstallFailed(int i) {
        ToastUtils.getInstance().showLongToastRes(R.string.playmods_toast_tip_4_package_installer_install_fail_2);
        finishActivity();
    }

    @Override
    public String getPageName() {
        return "SplitsFragment";
    }
}
