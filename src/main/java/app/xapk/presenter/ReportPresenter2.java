/*
 * Restores an install screen's arguments from its Bundle and, on refresh, loads the referenced
 * archive asynchronously into the view. restoreState must run before onRefresh, because it sets
 * the file, icon URL and app name that the load uses.
 */
package app.xapk.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.bean.setting.ReportInfoBean;

import app.network.JsonParser;
import app.splits.install.XApkDownloader;
import app.ui.page.BasePresenter;
import app.xapk.view.XApkInstallView;

import java.io.File;

public class ReportPresenter2 extends BasePresenter<XApkInstallView> {

    private ReportInfoBean reportInfo;
    private File reportFile;
    private String iconUrl;
    private String appName;

    public ReportInfoBean getReportInfo() {
        return reportInfo;
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        String filePath = bundle.getString("file_path");
        // Without a file path the screen is closed, and the remaining fields stay null.
        if(TextUtils.isEmpty(filePath)) {
            activity.finish();
            return;
        }

        String reportData = bundle.getString("playmods_data");
        // The parsed report is exposed through getReportInfo; the load in onRefresh doesn't use
        // it.
        this.reportInfo = JsonParser.getInstance().fromJson(reportData, ReportInfoBean.class);
        iconUrl = bundle.getString("icon");
        appName = bundle.getString("app_name");
        reportFile = new File(filePath);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        XApkDownloader.loadXapkAsync("", reportFile, iconUrl, appName, view);
    }
}
