// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener).
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxInterstitialAdapterListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFailed(MaxAdapterError error);

    void onInterstitialAdDisplayed();

    void onInterstitialAdClicked();

    void onInterstitialAdHidden();
}
