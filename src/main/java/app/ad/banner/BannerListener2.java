/*
 * Callbacks a banner reports to its caller: shown, dismissed, or failed.
 */
package app.ad.banner;

public interface BannerListener2 {

    void onAdShown();

    void onAdDismissed();

    void onError();
}
