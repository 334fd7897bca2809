/*
 * Implements every AdListener event as a no-op, so it can be passed where a listener is required
 * and only the needed events overridden.
 */
package app.ad.listener;

public class EmptyAdListener implements AdListener {

    @Override
    public void onAdLoaded3() {}

    @Override
    public void onAdClosed() {}

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdClicked() {}

    @Override
    public void onError() {}

    @Override
    public void onAdRewarded() {}

    @Override
    public void onAdImpression() {}
}
