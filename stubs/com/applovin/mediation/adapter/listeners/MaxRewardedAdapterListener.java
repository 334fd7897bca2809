// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener).
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdLoadFailed(MaxAdapterError error);

    void onRewardedAdDisplayed();

    void onRewardedAdClicked();

    void onUserRewarded(MaxReward reward);

    void onRewardedAdHidden();
}
