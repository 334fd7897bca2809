/*
 * Callback set through which InterstitialPresenter reports a reward, a finished display or an
 * error to its listener.
 */
package app.ad.interstitial;

public interface InterstitialCallback {
    void onRewarded();

    void onClosed();

    void onError2();
}
