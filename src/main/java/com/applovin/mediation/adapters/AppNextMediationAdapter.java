/*
 * Connects MAX mediation calls to Appnext ad wrappers. initialize starts the Appnext SDK. Each
 * load method builds a wrapper for its format and stores it in a field, which the matching show
 * method and onDestroy later read. Interstitial load and show each resolve the "type" custom
 * parameter, defaulting to "interstitial", so both calls must see the same value to reach the same
 * wrapper. A later load of the same kind replaces the stored wrapper, so only the latest one of
 * each kind is kept.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.base.Appnext;

public final class AppNextMediationAdapter extends MediationAdapterBase implements MaxInterstitialAdapter, MaxAdViewAdapter, MaxRewardedAdapter {
   /**
    * Each of these four fields stays null until its load method gets past its guards, and is then
    * read by the show methods and onDestroy.
    */
   private AppNextMaxInterstitial interstitial;
   private AppNextMaxFullScreen fullScreenVideo;
   private AppNextMaxRewarded rewardedVideo;
   private AppNextMaxBannerView bannerView;

   @Override
   public final void initialize(MaxAdapterInitializationParameters maxAdapterInitializationParameters, Activity activity, MaxAdapter.OnCompletionListener listener) {
      // INITIALIZING is reported before Appnext.init and INITIALIZED_SUCCESS after it returns; if
      // init throws, the second callback is never reached.
      if (listener != null) {
         listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZING, "AppNextInitSTart");
      }

      Appnext.init(activity);
      if (listener != null) {
         listener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "AppNextInitDone");
      }

   }

   @Override
   public final void loadAdViewAd(MaxAdapterResponseParameters maxAdapterResponseParameters, MaxAdFormat maxAdFormat, Activity activity, MaxAdViewAdapterListener maxAdViewAdapterListener) {
      // With a null activity or null parameters, nothing is created and the listener is never
      // called.
      if (activity != null && maxAdapterResponseParameters != null) {
         Context applicationContext = activity.getApplicationContext();
         // The banner is built with the application context, while the activity itself is still
         // handed to startMediation.
         this.bannerView = new AppNextMaxBannerView(applicationContext);
         AppNextMaxBannerView banner = this.bannerView;
         banner.setPlacementId(maxAdapterResponseParameters.getThirdPartyAdPlacementId());
         banner = this.bannerView;
         banner.startMediation(maxAdapterResponseParameters, maxAdFormat, activity, maxAdViewAdapterListener);
      }

   }

   @Override
   public final void loadInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
      // the "type" custom parameter selects between a plain interstitial and a full-screen video
      Bundle customParameters = maxAdapterResponseParameters != null ? maxAdapterResponseParameters.getCustomParameters() : null;
      // Null parameters, a null bundle or a missing key all resolve to "interstitial";
      // "full_screen" picks the video branch, and any other value loads nothing and calls no
      // listener.
      Object type = customParameters != null ? customParameters.get("type") : null;
      if (type == null) {
         type = "interstitial";
      }

      if (activity != null) {
         CharSequence placementId = maxAdapterResponseParameters != null ? maxAdapterResponseParameters.getThirdPartyAdPlacementId() : null;
         // An empty placement id is treated like a missing one, so "" skips loading entirely.
         CharSequence nonEmptyPlacementId = placementId != null && placementId.length() > 0 ? placementId : null;
         if (nonEmptyPlacementId != null) {
            if (type.equals("interstitial")) {
               String interstitialPlacementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
               AppNextMaxInterstitial interstitialAd = new AppNextMaxInterstitial(activity, interstitialPlacementId);
               // The wrapper is stored before loading so that showInterstitialAd and onDestroy can
               // reach it through the field.
               this.interstitial = interstitialAd;
               interstitialAd.loadAdapterAd(maxAdapterResponseParameters, activity, maxInterstitialAdapterListener);
               interstitialAd = this.interstitial;
               interstitialAd.loadAd();
            } else if (type.equals("full_screen")) {
               String fullScreenPlacementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
               AppNextMaxFullScreen fullScreen = new AppNextMaxFullScreen(activity, fullScreenPlacementId);
               this.fullScreenVideo = fullScreen;
               fullScreen.loadAdapterAd(maxAdapterResponseParameters, activity, maxInterstitialAdapterListener);
               fullScreen = this.fullScreenVideo;
               fullScreen.loadAd();
            }
         }
      }

   }

   @Override
   public final void loadRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
      // Unlike interstitials, an empty placement id is not filtered here, and the wrapper gets
      // only loadAdapterAd with no separate loadAd call.
      if (activity != null && maxAdapterResponseParameters != null) {
         String placementId = maxAdapterResponseParameters.getThirdPartyAdPlacementId();
         AppNextMaxRewarded rewarded = new AppNextMaxRewarded(activity, placementId);
         this.rewardedVideo = rewarded;
         rewarded = this.rewardedVideo;
         rewarded.loadAdapterAd(maxAdapterResponseParameters, activity, maxRewardedAdapterListener);
      }

   }

   @Override
   public final void showInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener listener) {
      // The load-time checks are repeated so the same type resolves to the same field; for
      // example, a load and a show that both carry "full_screen" end in fullScreenVideo.showAd().
      if (activity != null) {
         CharSequence placementId = maxAdapterResponseParameters != null ? maxAdapterResponseParameters.getThirdPartyAdPlacementId() : null;
         CharSequence nonEmptyPlacementId = placementId != null && placementId.length() > 0 ? placementId : null;
         if (nonEmptyPlacementId != null) {
            Bundle customParameters = maxAdapterResponseParameters.getCustomParameters();
            Object type = customParameters != null ? customParameters.get("type") : null;
            if (type == null) {
               type = "interstitial";
            }

            if (type.equals("interstitial")) {
               AppNextMaxInterstitial interstitialAd = this.interstitial;
               interstitialAd.showAd();
            } else if (type.equals("full_screen")) {
               AppNextMaxFullScreen fullScreen = this.fullScreenVideo;
               fullScreen.showAd();
            }

         }
      }
   }

   @Override
   public final void showRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener listener) {
      // This method ignores its arguments and expects loadRewardedAd to have stored a wrapper
      // first.
      AppNextMaxRewarded rewarded = this.rewardedVideo;
      rewarded.showAd();
   }

   @Override
   public final void onDestroy() {
      // Only wrappers that were actually created are destroyed, and the fields keep their
      // references afterwards.
      if (this.fullScreenVideo != null) {
         AppNextMaxFullScreen fullScreen = this.fullScreenVideo;
         fullScreen.destroyAdapter();
      }

      if (this.interstitial != null) {
         AppNextMaxInterstitial interstitialAd = this.interstitial;
         interstitialAd.destroyAdapter();
      }

      if (this.rewardedVideo != null) {
         AppNextMaxRewarded rewarded = this.rewardedVideo;
         rewarded.destroyAdapter();
      }

      if (this.bannerView != null) {
         AppNextMaxBannerView banner = this.bannerView;
         banner.destroyAdapter();
      }

   }

   @Override
   public String getAdapterVersion() {
      // Both version methods return this same literal.
      return "2.7.0.473";
   }

   @Override
   public String getSdkVersion() {
      return "2.7.0.473";
   }

   /**
    * The SDK instance is passed straight to MediationAdapterBase; no ad state is set up until a
    * load call runs.
    */
   public AppNextMediationAdapter(AppLovinSdk appLovinSdk) {
      super(appLovinSdk);
   }
}
