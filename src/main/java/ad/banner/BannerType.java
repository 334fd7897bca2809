/*
 * Enum with no constants, so null is the only value a BannerType variable can hold.
 */
package ad.banner;

public enum BannerType {
}
