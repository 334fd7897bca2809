package com.dalbera.plugin.virtual_space.ui.bean.open;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.plugin.virtual_space.mod.bean.AppModInfoBean;

import java.util.Map;

/**
 * How an app opens in the virtual space. The server sends the mod, redirect and light-play parts
 * (copyFrom takes them over); the device id, the Google and network choices and the notices the
 * user chose to ignore are kept on the device.
 */
public class VSOpenAppConfBean extends BaseBean {

    /**
     * Mods by CPU width, "32" or "64".
     */
    @JSONField(name = "modInfo")
    public Map<String, AppModInfoBean> modInfo;

    @JSONField(name = "redirectRule")
    public String redirectRule;

    @JSONField(name = "redirectDir")
    public String redirectDir;

    @JSONField(defaultValue = "-1", name = "lightingPlayArchiveType")
    public int lightingPlayArchiveType = -1;

    @JSONField(name = "shareFlag")
    public int shareFlag;

    /**
     * The app version code the server parts were fetched for.
     */
    @JSONField(name = "modInfoVersion")
    public int modInfoVersion;

    @JSONField(name = "imei")
    public String imei;

    @JSONField(name = "needGoogle")
    public boolean needGoogle;

    @JSONField(name = "reportedDisconnection")
    public boolean reportedDisconnection;

    @JSONField(name = "isUpdateIgnore")
    public boolean isUpdateIgnore;

    @JSONField(name = "back2ccNoticeIgnore")
    public boolean back2ccNoticeIgnore;

    @JSONField(name = "speedAdjustNoticeIgnore")
    public boolean speedAdjustNoticeIgnore;

    public static VSOpenAppConfBean createDefault() {
        return new VSOpenAppConfBean();
    }

    /**
     * Takes over the server parts of another config; a null one changes nothing.
     */
    public void copyFrom(VSOpenAppConfBean other) {
        if (other == null) {
            return;
        }
        modInfo = other.modInfo;
        redirectRule = other.redirectRule;
        redirectDir = other.redirectDir;
        lightingPlayArchiveType = other.lightingPlayArchiveType;
        shareFlag = other.shareFlag;
    }

    public AppModInfoBean getModInfo(String cpuBits) {
        return modInfo == null ? null : modInfo.get(cpuBits);
    }

    @JSONField(serialize = false)
    public boolean isSupportMod() {
        return modInfo != null && !modInfo.isEmpty();
    }

    public int getLightingPlayArchiveType() {
        return lightingPlayArchiveType;
    }

    @JSONField(serialize = false)
    public boolean isShareEnabled() {
        return shareFlag == 1;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNeedGoogle(boolean needGoogle) {
        this.needGoogle = needGoogle;
    }

    public boolean isReportedDisconnection() {
        return reportedDisconnection;
    }

    public void setReportedDisconnection(boolean reportedDisconnection) {
        this.reportedDisconnection = reportedDisconnection;
    }
}
