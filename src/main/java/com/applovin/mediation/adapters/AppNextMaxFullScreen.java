/*
 * Adapts an Appnext full-screen video ad to the AppLovin MAX interstitial listener contract by
 * subclassing the ad and relaying its callbacks. loadAdapterAd builds five small callback objects,
 * each wrapping the same MAX listener, registers them on the ad and then starts the load. Each
 * Appnext event then becomes one MAX listener call: loaded, load failed, displayed, clicked or
 * hidden. destroyAdapter drops the callback references and destroys the underlying ad, so it
 * belongs after the last expected callback.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public final class AppNextMaxFullScreen extends FullScreenVideo {
   /**
    * These five fields keep the callback objects registered by loadAdapterAd referenced from this
    * ad until destroyAdapter sets them back to null.
    */
   private AppNextMaxFullScreen.AppNextFullScreenVideoOnAdLoaded onFullScreenVideoAdLoadedListener;
   private AppNextMaxFullScreen.AppNextFullScreenVideoOnAdFailedToLoad onFullScreenVideoAdFailedToLoadListener;
   private AppNextMaxFullScreen.AppNextFullScreenVideoOnAdOpened onFullScreenVideoAdOpenedListener;
   private AppNextMaxFullScreen.AppNextFullScreenVideoOnAdClicked onFullScreenVideoAdClickedListener;
   private AppNextMaxFullScreen.AppNextFullScreenVideoOnAdClosed onFullScreenVideoAdClosedListener;

   public AppNextMaxFullScreen(Activity activity, String placementID) {
      super(activity, placementID);
   }

   public final void destroyAdapter() {
      // The fields are cleared first and the base ad is destroyed last.
      this.onFullScreenVideoAdLoadedListener = null;
      this.onFullScreenVideoAdFailedToLoadListener = null;
      this.onFullScreenVideoAdOpenedListener = null;
      this.onFullScreenVideoAdClickedListener = null;
      this.onFullScreenVideoAdClosedListener = null;
      this.destroy();
   }

   public final void loadAdapterAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
      // Each callback is an inner-class instance, so it also holds an implicit reference to this
      // ad. Calling loadAdapterAd again replaces all five, rebinding them to the newly passed MAX
      // listener.
      this.onFullScreenVideoAdLoadedListener = this.new AppNextFullScreenVideoOnAdLoaded(maxInterstitialAdapterListener);
      this.onFullScreenVideoAdFailedToLoadListener = this.new AppNextFullScreenVideoOnAdFailedToLoad(maxInterstitialAdapterListener);
      this.onFullScreenVideoAdOpenedListener = this.new AppNextFullScreenVideoOnAdOpened(maxInterstitialAdapterListener);
      this.onFullScreenVideoAdClickedListener = this.new AppNextFullScreenVideoOnAdClicked(maxInterstitialAdapterListener);
      this.onFullScreenVideoAdClosedListener = this.new AppNextFullScreenVideoOnAdClosed(maxInterstitialAdapterListener);
      // All callbacks are registered before loadAd so that the load outcome is delivered to the
      // MAX listener.
      this.setOnAdLoadedCallback(this.onFullScreenVideoAdLoadedListener);
      // Every error this callback receives is reported to MAX as a load failure.
      this.setOnAdErrorCallback(this.onFullScreenVideoAdFailedToLoadListener);
      this.setOnAdOpenedCallback(this.onFullScreenVideoAdOpenedListener);
      this.setOnAdClickedCallback(this.onFullScreenVideoAdClickedListener);
      this.setOnAdClosedCallback(this.onFullScreenVideoAdClosedListener);
      this.loadAd();
   }

   public final class AppNextFullScreenVideoOnAdFailedToLoad implements OnAdError {
      private MaxInterstitialAdapterListener listener;

      public AppNextFullScreenVideoOnAdFailedToLoad(MaxInterstitialAdapterListener listener) {
         super();
         this.listener = listener;
      }

      // Maps Appnext error messages to MAX adapter errors.
      @Override
      public final void adError(String error) {
         // The string switch matches exact, case-sensitive text, and a null message would throw
         // NullPointerException here. Only the five listed messages get a specific MAX error.
         switch(error) {
         case "Internal error":
            this.listener.onInterstitialAdLoadFailed(MaxAdapterError.INTERNAL_ERROR);
            return;
         case "No Ads":
            this.listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
            return;
         case "Connection Error":
            this.listener.onInterstitialAdLoadFailed(MaxAdapterError.NO_CONNECTION);
            return;
         // A missing market app has no matching MAX error, so it is reported as UNSPECIFIED, the
         // same as an unknown message.
         case "No market installed on the device":
            this.listener.onInterstitialAdLoadFailed(MaxAdapterError.UNSPECIFIED);
            return;
         case "Timeout":
            this.listener.onInterstitialAdLoadFailed(MaxAdapterError.TIMEOUT);
            return;
         default:
            break;
         }

         // Unlisted messages fall through to here. For example, "timeout" in lower case or
         // "Timeout " with a trailing space does not match any case and is reported as
         // UNSPECIFIED.
         this.listener.onInterstitialAdLoadFailed(MaxAdapterError.UNSPECIFIED);
      }
   }

   public final class AppNextFullScreenVideoOnAdLoaded implements OnAdLoaded {
      private MaxInterstitialAdapterListener listener;

      public AppNextFullScreenVideoOnAdLoaded(MaxInterstitialAdapterListener listener) {
         super();
         this.listener = listener;
      }

      @Override
      public final void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
         this.listener.onInterstitialAdLoaded();
      }
   }

   public final class AppNextFullScreenVideoOnAdOpened implements OnAdOpened {
      private MaxInterstitialAdapterListener listener;

      public AppNextFullScreenVideoOnAdOpened(MaxInterstitialAdapterListener listener) {
         super();
         this.listener = listener;
      }

      @Override
      public final void adOpened() {
         // Appnext's opened event is reported as MAX's displayed event.
         this.listener.onInterstitialAdDisplayed();
      }
   }

   public final class AppNextFullScreenVideoOnAdClicked implements OnAdClicked {
      private MaxInterstitialAdapterListener listener;

      public AppNextFullScreenVideoOnAdClicked(MaxInterstitialAdapterListener listener) {
         super();
         this.listener = listener;
      }

      @Override
      public final void adClicked() {
         // Clicks are forwarded one to one.
         this.listener.onInterstitialAdClicked();
      }
   }

   public final class AppNextFullScreenVideoOnAdClosed implements OnAdClosed {
      private MaxInterstitialAdapterListener listener;

      public AppNextFullScreenVideoOnAdClosed(MaxInterstitialAdapterListener listener) {
         super();
         this.listener = listener;
      }

      @Override
      public final void onAdClosed() {
         // Closing the video is reported as the interstitial being hidden.
         this.listener.onInterstitialAdHidden();
      }
   }
}
