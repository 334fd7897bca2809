// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.nativeAds.MaxNativeAdLoader): renders
// the placeholder ad into the app's view and reports onNativeAdLoaded on the main thread.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final MaxNativeAdView view) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (!StandIn.canFill(adUnitId)) {
                    listener.onNativeAdLoadFailed(adUnitId, StandIn.error(StandIn.NO_FILL, "No fill"));
                    return;
                }
                view.render();
                listener.onNativeAdLoaded(view, StandIn.ad(adUnitId));
            }
        });
    }

    /** A placeholder ad holds nothing to free. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
