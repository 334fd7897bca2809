package ad.model;

/**
 * 广告基础信息模型，包含广告名称和优先级。
 */
public class AdInfo {
    /**
     * Plain fields with no validation; name may be null and priority defaults to 0.
     */
    public String name;     // 广告名称
    public int priority;    // 广告优先级
}
