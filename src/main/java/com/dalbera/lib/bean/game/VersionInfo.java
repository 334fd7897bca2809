/*
 * One downloadable version of a game, read from JSON: file size, icon, version code and name, file
 * type, download type and cloud-machine requirements. Equality compares only the version id.
 * getDownUrl derives the download address from the configured base plus the id.
 * getGameSearchVersionName builds a spannable label once and caches it. The file-type checks
 * lowercase fileType and compare it with fixed lowercase values.
 */
package com.dalbera.lib.bean.game;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import app.util.Dimens;
import app.util.VersionUtils;
import app.text.span2.SpannableTextUtils;
import app.network.ApiConfig;

public class VersionInfo extends BaseBean {

    public static int PLATFORM_YOUMI = 1;
    public static int PLATFORM_APKPURE = 2;
    public static int PLATFORM_YEAHMOBI = 3;

    private static final String TYPE_APKS = "apks";
    private static final String TYPE_APK = "apk";

    private static final String TYPE_XAPK = "xapk";

    public static final int TYPE_32BIT = 1;
    public static final int TYPE_64BIT = 2;

    /**
     * 适配信息
     */
    @JSONField(name = "adapterInfo")
    public String adapterInfo = "";

    /**
     * 发布时间
     */
    @JSONField(name = "createTime")
    public long createTime = 0l;

    /**
     * 文件大小，字节
     */
    @JSONField(name = "fileSize")
    public long fileSize = 1;

    /**
     * 图标
     */
    @JSONField(name = "icon")
    public String icon = "";

    /**
     * 版本 ID
     */
    @JSONField(name = "id")
    public int id = 0;

    /**
     * 版本 sign
     */
    @JSONField(name = "sign")
    public String sign = "";

    /**
     * 内部版本
     */
    @JSONField(name = "versionCode")
    public int versionCode = 0;

    /**
     * APP版本，如1.0.1
     */
    @JSONField(name = "versionName")
    public String versionName = "";

    /**
     * 单个版本的资源url,xapk单个资源的zip包链接
     */
    @JSONField(name = "resourceUrl")
    public String resourceUrl;

    /**
     * 单个版本的更新日志
     */
    @JSONField(name = "updateLog")
    public String updateLog = "";

    @JSONField(serialize = false)
    public CharSequence updateLogSequence;

    /**
     * 单个版本的下载类型，决定是否跳转到外部下载，包括所有层级的地址
     */
    @JSONField(name = "downloadType")
    public int downloadType;

    @JSONField(name = "cooperationPlatform")
    public int cooperationPlatform;

    @JSONField(name = "topLeft")
    public int topLeft;

    @JSONField(name = "bottomRight")
    public int bottomRight;

    /**
     * 文件类型， apk、apks、xapk等
     */
    @JSONField(name = "fileType")
    public String fileType;

    /**
     * 支持的云机网络模式
     */
    @JSONField(name = "network")
    public int network;

    /**
     * 支持的云机cpu位数
     */
    @JSONField(name = "cpuBit")
    public int cpuBit;

    /**
     * Filled on the first call to getGameSearchVersionName and reused afterwards.
     */
    @JSONField(serialize = false)
    public SpannableStringBuilder gameSearchVersionName;

    @Override
    public boolean equals(Object obj) {
        // Only id is compared, so two versions with the same id but different names or URLs are
        // equal.
        return ((obj instanceof VersionInfo) && this.id == ((VersionInfo) obj).id);
    }

    /**
     * 版本下载地址
     */
    public String getDownUrl() {
        // Appends the id as decimal text directly after whatever getApkVersionUrl returns; id 57
        // adds "57".
        return ApiConfig.getApkVersionUrl() + id;
    }

    public SpannableStringBuilder getGameSearchVersionName() {
        if (gameSearchVersionName == null) {
            gameSearchVersionName = new SpannableStringBuilder();
            // Builds a bar, then a 6dp spacer, then the formatted version name; since the builder
            // is cached, later changes to versionName are not picked up.
            gameSearchVersionName.append("|");
            SpannableTextUtils.insertSpacer(gameSearchVersionName, Dimens.dp6);
            gameSearchVersionName.append(getVersionName());
        }
        return gameSearchVersionName;
    }


    public String getVersionName() {
        return VersionUtils.formatVersionName(versionName);
    }

    public boolean isApks() {
        // A null or empty fileType gives false; "APKS" and "apks" both match, while "apk" and
        // "xapk" do not.
        return !TextUtils.isEmpty(fileType) && fileType.toLowerCase().equals(TYPE_APKS);
    }

    public boolean isOwner() {
        // True only for 0, which is also the value when the JSON omits downloadType.
        return downloadType == 0;
    }

    public boolean isXApk() {
        return !TextUtils.isEmpty(fileType) && fileType.toLowerCase().equals(TYPE_XAPK);
    }

    public boolean supportOnly64Bit() {
        // True only for cpuBit 2; 1 (32-bit) and 0 (unset) both give false.
        return cpuBit == TYPE_64BIT;
    }
}
