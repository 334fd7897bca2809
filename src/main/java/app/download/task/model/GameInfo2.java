/*
 * fastjson model of per-game settings: share, encryption, redirect and limit flags, signatures,
 * media links, and an embedded AppInfo under sakuraMap. Each is* method treats only the value 1 as
 * on, so 0 and any other number read as off.
 */
package app.download.task.model;

import com.alibaba.fastjson.annotation.JSONField;

public class GameInfo2 {

    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;

    @JSONField(name = "shareFlag")
    public int shareFlag;
    @JSONField(name = "reminder")
    public String reminder;
    @JSONField(name = "configUrl")
    public String configUrl;
    @JSONField(name = "archiveSetId")
    public String archiveSetId;
    @JSONField(name = "sign")
    public String sign;
    @JSONField(name = "icon")
    public String iconUrl;
    @JSONField(name = "vaLimitFlag")
    public int vaLimitFlag;
    @JSONField(name = "sakuraMap")
    public AppInfo sakuraMap;

    @JSONField(name = "encFlag")
    public int encFlag;
    /**
     * Serialization skips this field, and it keeps this initial value unless something sets it.
     */
    @JSONField(serialize = false)
    public String sakuraUrl = "http://resource.example/sakura/index.html";
    @JSONField(name = "redirecteGameFile")
    public int redirecteGameFile;
    @JSONField(name = "cover")
    public String cover;
    @JSONField(name = "videoCover")
    public String videoCover;
    @JSONField(name = "videoPath")
    public String videoPath;
    @JSONField(name = "packageTitles")
    public String packageTitles;
    @JSONField(name = "minVersionCode")
    public int minVersionCode;
    @JSONField(name = "banner")
    public String banner;

    public boolean isShareEnabled() {
        return FLAG_ENABLED == this.shareFlag;
    }

    public String getConfigUrl() {
        return this.configUrl;
    }

    /**
     * Returns sakuraMap's resolved package name, or an empty string when sakuraMap is absent.
     */
    public String getSakuraMapUrl() {
        return this.sakuraMap != null ? this.sakuraMap.getRealPackageName() : "";
    }

    /**
     * Splits on commas, so "a,b" gives ["a","b"]. String.split drops trailing empty pieces.
     */
    public String[] getSignArray() {
        return this.sign.split(",");
    }

    public boolean isVaLimited() {
        return this.vaLimitFlag == FLAG_ENABLED;
    }

    /**
     * Requires sakuraMap to be present and its hideDownloadButton to equal 1.
     */
    public boolean isSakuraEnabled() {
        return this.sakuraMap != null && this.sakuraMap.isHideDownloadButton();
    }

    public boolean isEncrypted() {
        return FLAG_ENABLED == this.encFlag;
    }

    public boolean isRedirected() {
        return FLAG_ENABLED == this.redirecteGameFile;
    }

}
