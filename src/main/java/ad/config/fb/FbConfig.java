/*
 * Holds the ad entries parsed from the ad_json key, keeping an empty list when the key is absent.
 */
package ad.config.fb;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * FB 配置。
 */
public class FbConfig {

    @JSONField(name = "ad_json")
    public List<FbAdInfo> adList = new ArrayList<>();
}
