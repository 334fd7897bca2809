package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Appnext rewarded video whose events are forwarded to a MAX rewarded listener; the user is
 * rewarded only when the video has ended, and that is reported before the ad is hidden.
 */
public final class AppNextMaxRewarded extends RewardedVideo {

   public AppNextMaxRewarded(Activity activity, String placementID) {
      super(activity, placementID);
   }

   public final void loadAdapterAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, final MaxRewardedAdapterListener listener) {
      this.setOnAdLoadedCallback(new OnAdLoaded() {
         @Override
         public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
            listener.onRewardedAdLoaded();
         }
      });
      this.setOnAdErrorCallback(new OnAdError() {
         @Override
         public void adError(String error) {
            listener.onRewardedAdLoadFailed(AppNextMaxInterstitial.toMaxError(error));
         }
      });
      this.setOnAdOpenedCallback(new OnAdOpened() {
         @Override
         public void adOpened() {
            listener.onRewardedAdDisplayed();
         }
      });
      this.setOnAdClickedCallback(new OnAdClicked() {
         @Override
         public void adClicked() {
            listener.onRewardedAdClicked();
         }
      });
      this.setOnVideoEndedCallback(new OnVideoEnded() {
         @Override
         public void videoEnded() {
            listener.onUserRewarded(new MaxReward() {
            });
         }
      });
      this.setOnAdClosedCallback(new OnAdClosed() {
         @Override
         public void onAdClosed() {
            listener.onRewardedAdHidden();
         }
      });
      // The adapter does not load rewarded ads itself, so the load starts here.
      this.loadAd();
   }

   public final void destroyAdapter() {
      this.setOnVideoEndedCallback(null);
      this.destroy();
   }
}
