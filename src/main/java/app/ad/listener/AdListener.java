/*
 * Events an ad reports to its caller, from loading through impression, click and reward to close
 * or failure.
 */
package app.ad.listener;

public interface AdListener {

    void onAdLoaded3();

    void onAdClosed();

    void onAdOpened();

    void onAdClicked();

    void onError();

    void onAdRewarded();

    void onAdImpression();
}
