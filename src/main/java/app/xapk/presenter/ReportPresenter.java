/*
 * Presenter for the unpack page. restoreState reads the file path, report JSON, icon and app name
 * from the arguments, and initData passes them to SplitsInstaller.parseAndInstallAsync with the
 * UnpackView as callback. restoreState must run first, because initData depends on apkFile.
 */
package app.xapk.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.bean.setting.ReportInfoBean;

import app.network.JsonParser;
import app.ui.page.BasePresenter;
import app.splits.install.SplitsInstaller;
import app.xapk.view.UnpackView;

import java.io.File;

public class ReportPresenter extends BasePresenter<UnpackView> {

    private ReportInfoBean reportInfo;
    private String iconPath;
    private String appName;
    private File apkFile;

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        String filePath = arguments.getString("file_path");
        // Without a file path the activity is finished and every other field stays null.
        if (TextUtils.isEmpty(filePath)) {
            activity.finish();
            return;
        }

        String reportData = arguments.getString("playmods_data");
        reportInfo = JsonParser.getInstance().fromJson(reportData, ReportInfoBean.class);
        iconPath = arguments.getString("icon");
        appName = arguments.getString("app_name");
        apkFile = new File(filePath);
    }

    public ReportInfoBean getReportInfo() {
        return reportInfo;
    }

    @Override
    public void initData() {
        super.initData();
        SplitsInstaller.parseAndInstallAsync(apkFile, iconPath, appName, view);
    }
}
