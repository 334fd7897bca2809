// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads.MaxAppOpenAd): see FullscreenAd.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
