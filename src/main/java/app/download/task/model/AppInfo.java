/*
 * Abstract fastjson model of an app's download and display data, with each field bound to its JSON
 * key. Two helpers interpret raw values: one picks which package name to use, and the other reads
 * the download button flag.
 */
package app.download.task.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public abstract class AppInfo {

    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;

    @JSONField(name = "providerAuthority")
    public String providerAuthority;
    @JSONField(name = "packageName")
    public String packageName;
    @JSONField(name = "realInstallPackageName")
    public String realInstallPackageName;
    @JSONField(name = "realPackageName")
    public String realPackageName;
    @JSONField(name = "hideDownloadButton")
    public int hideDownloadButton;
    @JSONField(name = "downloadUrl")
    public String downloadUrl;
    @JSONField(name = "versionName")
    public String versionName;
    @JSONField(name = "download_type")
    public String downloadType;
    @JSONField(defaultValue = "-1", name = "appId")
    public int appId;
    @JSONField(name = "versionCode")
    public int versionCode;

    @JSONField(name = "zsUrl")
    public String zsUrl;
    @JSONField(name = "iconUrl")
    public String iconUrl;
    @JSONField(name = "forumSubjectId")
    public String forumSubjectId;

    @JSONField(name = "shareTitle")
    public String shareTitle;
    @JSONField(name = "shareContent")
    public String shareContent;
    @JSONField(name = "shareUrl")
    public String shareUrl;
    @JSONField(name = "pureApkPath")
    public String pureApkPath;
    @JSONField(name = "downloadSize")
    public long downloadSize;
    @JSONField(name = "garudCategory")
    public String garudCategory;
    @JSONField(name = "garudSectionId")
    public String garudSectionId;
    @JSONField(name = "gfTitle")
    public String gfTitle;
    @JSONField(name = "pkgJson")
    public String pkgJson;
    /**
     * Has no JSONField annotation, so fastjson binds it by the field name "entries".
     */
    public List<ItemEntry> entries;
    @JSONField(name = "newAppId")
    public String newAppId;
    @JSONField(name = "newIconUrl")
    public String newIconUrl;

    /**
     * Falls back to packageName when realPackageName is null, empty or the literal text "null".
     * Example: realPackageName "null" with packageName "com.x.y" gives "com.x.y".
     */
    public String getRealPackageName() {
        return (TextUtils.isEmpty(this.realPackageName) || this.realPackageName.equals("null")) ? this.packageName : this.realPackageName;
    }

    /**
     * True only for FLAG_ENABLED (1); 0 or any other number gives false.
     */
    public boolean isHideDownloadButton() {
        return this.hideDownloadButton == FLAG_ENABLED;
    }

}
