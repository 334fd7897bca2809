/*
 * One configured ad entry with a data value, an enable flag and a unit id; reward is excluded from
 * serialization.
 */
package ad.config.fb;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * FB 广告。
 */
public class FbAdInfo {

    @JSONField(name= "data")
    public int data;

    @JSONField(name= "enable")
    public int enable; // 是否开启

    @JSONField(name= "id")
    public String id; // 广告 ID

    /**
     * Runtime-only value that fastjson skips when serializing.
     */
    @JSONField(serialize = false)
    public Object reward;

    /**
     * Enabled only when enable is exactly 1.
     */
    public boolean isEnabled() {
        return 1 == enable;
    }

    @Override
    public String toString() {
        return "FBAdInfoBean{" +
                "data=" + data +
                ", enable=" + enable +
                ", id='" + id + '\'' +
                ", fBReward=" + reward +
                '}';
    }
}
