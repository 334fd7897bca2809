// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads.MaxRewardedAd): one instance per ad
// unit id; see FullscreenAd. Closing the placeholder counts as having watched it: the video
// completes and the user is rewarded before onAdHidden, in the real SDK's order.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAdListener rewardedListener;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        }
        // The ad shows over the activity that asked for it last.
        ad.context = activity;
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        this.rewardedListener = listener;
    }

    @Override
    void onDisplayed(MaxAd ad) {
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoStarted(ad);
        }
    }

    @Override
    void onClosed(MaxAd ad) {
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoCompleted(ad);
            rewardedListener.onUserRewarded(ad, new MaxReward() {
            });
        }
    }
}
