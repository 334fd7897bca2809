// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads.MaxAdView): a banner or MREC view
// that "loads" a plain placeholder box with the word "Ad" and reports onAdLoaded on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (!StandIn.canFill(adUnitId)) {
                    listener.onAdLoadFailed(adUnitId, StandIn.error(StandIn.NO_FILL, "No fill"));
                    return;
                }
                removeAllViews();
                int height = format == MaxAdFormat.MREC
                        ? ViewGroup.LayoutParams.MATCH_PARENT : AppLovinSdkUtils.dpToPx(getContext(), 50);
                addView(StandIn.placeholder(getContext()),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                listener.onAdLoaded(StandIn.ad(adUnitId));
            }
        });
    }

    /** The stand-in never refreshes on its own; nothing to stop. */
    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
