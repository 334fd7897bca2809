/*
 * Describes one ad slot parsed from config: its action type, format, display count, unit id,
 * description and enable flag, with helpers that test the flag and the format.
 */
package ad.config;

import com.alibaba.fastjson.annotation.JSONField;

public class AdItem {

    public final static String INTERSTITIAL = "interstitial";
    public final static String MREC = "mrec";
    public final static String NATIVE = "native";
    public final static String SPLASH = "splash";
    public final static String VIDEO = "video";
    public final static String BANNER = "banner";

    @JSONField(name = "action_type")
    public String actionType;

    @JSONField(name = "type")
    public String type;

    // 显示次数
    @JSONField(name = "times")
    public int times;

    // 广告 ID
    @JSONField(name = "id")
    public String id;

    // 广告描述
    @JSONField(name = "desc")
    public String desc;

    // 是否启用
    @JSONField(name = "enable")
    public int enable;

    /**
     * Only the value 1 counts as enabled; 0, 2 or -1 all read as disabled.
     */
    public boolean isEnabled() {
        return 1 == enable;
    }

    public boolean isInterstitial() {
        // Calling equals on the constant keeps a null type from throwing; the check just returns
        // false.
        return INTERSTITIAL.equals(type);
    }

    public boolean isMrec() {
        return MREC.equals(type);
    }

    public boolean isNative() {
        return NATIVE.equals(type);
    }

    public boolean isVideo() {
        return VIDEO.equals(type);
    }
}
