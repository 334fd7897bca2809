/*
 * A single on/off switch parsed from config; only enable equal to 1 counts as on.
 */
package ad.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 属性是否启用。
 */
public class SwitchConfig {

    @JSONField(name = "enable")
    public int enable;

    public boolean isEnabled() {
        return 1 == enable;
    }
}
