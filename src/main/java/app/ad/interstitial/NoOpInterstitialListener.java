/*
 * Binder stub whose onShown and onClosed do nothing, so a subclass such as the one in
 * startInterstitial overrides only what it needs.
 */
package app.ad.interstitial;

import app.ad.aidl.InterstitialAidl;

public class NoOpInterstitialListener extends InterstitialAidl.InterstitialAidlStub {
    @Override
    public void onShown() {

    }

    @Override
    public void onClosed() {

    }
}
