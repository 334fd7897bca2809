/*
 * Update description for the app itself, read from JSON, with a converter that turns it into a
 * DownloadFileBean for the download layer. The converter copies the id, package, name and version
 * from this bean. It takes the URL from ApiConfig and the icon from the launcher resource, and it
 * builds the save path from the package and the formatted version name.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.settings.R;

import app.util.AppFileDirs;
import app.util.VersionUtils;
import app.network.ApiConfig;

import java.io.File;

/**
 * 更新实体
 */
public class GameBoxUpdateBean extends BaseBean {

    /**
     * 文件大小，单位字节
     */
    @JSONField(name = "fileSize")
    public long fileSize = 0;

    @JSONField(name = "id")
    public int id = 0;

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "packageName")
    public String packageName = "";

    @JSONField(name = "updateLog")
    public String updateLog = "";

    @JSONField(name = "versionCode")
    public int versionCode = 0;

    @JSONField(name = "versionName")
    public String versionName = "";

    @JSONField(name = "forceUpdate")
    public int forceUpdate = 0;

    /**
     * Expects a non-null bean. currentBytes starts at the size of any file already at savePath,
     * and File.length gives 0 when no file exists there.
     */
    public static DownloadFileBean buildDownloadFileBeanByAppUpdateBean(GameBoxUpdateBean appUpdateBean) {
        DownloadFileBean downloadFileBean = new DownloadFileBean();
        downloadFileBean.gameId = String.valueOf(appUpdateBean.id);
        downloadFileBean.url = ApiConfig.getReleaseDownloadUrl();
        downloadFileBean.iconUrl = "android.resource://samplestore.example/" + R.mipmap.ic_launcher;
        downloadFileBean.pkgName = appUpdateBean.packageName;
        downloadFileBean.apkName = appUpdateBean.name;
        downloadFileBean.versionCode = appUpdateBean.versionCode;
        // Uses the formatted name so that savePath and the stored versionName agree.
        downloadFileBean.versionName = appUpdateBean.getVersionName();
        downloadFileBean.savePath = AppFileDirs.getInstance().getApkPath(
                downloadFileBean.pkgName, downloadFileBean.versionName);
        downloadFileBean.currentBytes = new File(downloadFileBean.savePath).length();
        downloadFileBean.setTotalBytes(appUpdateBean.fileSize);
        downloadFileBean.ext.versionId = appUpdateBean.id;
        return downloadFileBean;
    }

    /**
     * Runs the raw versionName through VersionUtils.formatVersionName and leaves the field itself
     * unchanged.
     */
    public String getVersionName() {
        return VersionUtils.formatVersionName(versionName);
    }

}
