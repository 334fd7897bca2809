package ad.config;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 单个插屏广告控制
 */
public class InterstitialConfig {

    /**
     * 广告位代码
     */
    @JSONField(name = "code")
    public String code;

    /**
     * 广告展示次数
     */
    @JSONField(name = "times")
    public int times;

}
