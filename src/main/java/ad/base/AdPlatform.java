/*
 * Enumerates six ad network constants that other ad code can refer to.
 */
package ad.base;

/**
 * 广告平台类型。
 */
public enum AdPlatform {

    FACEBOOK,
    UNITY,
    VUNGLE,
    INMOBI,
    TOPON,
    APPLOVIN,
}
