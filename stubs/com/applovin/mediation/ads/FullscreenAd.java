// Stand-in for the AppLovin MAX SDK: what its interstitial, rewarded and app-open ads share (not a
// class of the real SDK). loadAd reports onAdLoaded on the main thread; showAd shows the placeholder
// full screen (StandInAdActivity) and reports onAdDisplayed, then onAdHidden when it is closed.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class FullscreenAd {
    final String adUnitId;
    Context context;
    MaxAdListener listener;
    private MaxAd loaded;
    private boolean loading;

    FullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void loadAd() {
        if (loading || loaded != null) {
            return;
        }
        loading = true;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (!StandIn.canFill(adUnitId)) {
                    if (listener != null) {
                        listener.onAdLoadFailed(adUnitId, StandIn.error(StandIn.NO_FILL, "No fill"));
                    }
                    return;
                }
                loaded = StandIn.ad(adUnitId);
                if (listener != null) {
                    listener.onAdLoaded(loaded);
                }
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd() {
        final MaxAd ad = loaded;
        if (ad == null) {
            StandIn.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdDisplayFailed(ad, StandIn.error(StandIn.NOT_READY, "Ad not ready"));
                    }
                }
            });
            return;
        }
        loaded = null;
        StandIn.showFullscreen(context, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
                onDisplayed(ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                onClosed(ad);
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }
        });
    }

    void onDisplayed(MaxAd ad) {
    }

    void onClosed(MaxAd ad) {
    }
}
