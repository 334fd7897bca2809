/*
 * Describes one game returned by the update check, adding archive-type, sharing and category
 * fields parsed by fastjson. buildVSDownloadFileBean turns it into a VSDownloadFileBean so the
 * download helpers can fetch the file it describes.
 */
package com.dalbera.plugin.virtual_space.ui.bean.response.check;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.plugin.virtual_space.ui.helper.download.VSDownloadFileBean;

import app.host.util.PathUtils;

public class VSCheckUpdateForLightPlayItemBean extends GameInfo {
    public static final int TYPE_ARCHIVE_NONE = -1;
    public static final int TYPE_ARCHIVE_NORMAL = 0;
    public static final int TYPE_ARCHIVE_TK = 1;
    public static final int TYPE_ARCHIVE_YH = 2;

    /**
     * When the JSON lacks this key it stays TYPE_ARCHIVE_NONE (-1); the values 0 to 2 match the
     * NORMAL, TK and YH constants above.
     */
    @JSONField(defaultValue = "-1", name = "lightingPlayArchiveType")
    public int lightingPlayArchiveType = TYPE_ARCHIVE_NONE;
    @JSONField(defaultValue = "1", name = "archiveAppId")
    public int archiveAppId;
    @JSONField(defaultValue = "-1", name = "shareFlag")
    public int shareFlag;
    @JSONField(name = "root_category_id")
    public int root_category_id;

    /**
     * Copies size, version, icon and download URL from the version info and the display name from
     * this game. The package name is realPackageName when that is non-empty, else packageName. The
     * local file path is keyed by that package and the version code as a string, so version 42
     * passes "42".
     */
    public VSDownloadFileBean buildVSDownloadFileBean() {
        VSDownloadFileBean downloadFileBean = new VSDownloadFileBean();
        downloadFileBean.fileSize = getVersionInfo().fileSize;
        if (!TextUtils.isEmpty(realPackageName)) {
            downloadFileBean.packageName = realPackageName;
        } else {
            downloadFileBean.packageName = packageName;
        }
        downloadFileBean.versionCode = getVersionInfo().versionCode;
        downloadFileBean.versionName = getVersionInfo().versionName;
        downloadFileBean.gameName = name;
        downloadFileBean.icon = getVersionInfo().icon;
        downloadFileBean.downloadUrl = getVersionInfo().getDownUrl();
        downloadFileBean.file = PathUtils.getApkFile(downloadFileBean.packageName, String.valueOf(downloadFileBean.versionCode));
        return downloadFileBean;
    }

    public boolean isGame() {
        // Only a root_category_id of exactly 1 counts; the int default 0 from a missing key
        // returns false.
        return 1 == root_category_id;
    }
}
