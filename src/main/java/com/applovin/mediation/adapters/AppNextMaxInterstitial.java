package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

/**
 * Appnext interstitial whose load, error, open, click and close events are forwarded to a MAX
 * interstitial listener. The caller starts the load after loadAdapterAd.
 */
public final class AppNextMaxInterstitial extends Interstitial {

   public AppNextMaxInterstitial(Activity activity, String placementID) {
      super(activity, placementID);
   }

   /**
    * Maps Appnext error messages to MAX adapter errors, the same way AppNextMaxFullScreen does.
    */
   static MaxAdapterError toMaxError(String error) {
      if ("Internal error".equals(error)) {
         return MaxAdapterError.INTERNAL_ERROR;
      } else if ("No Ads".equals(error)) {
         return MaxAdapterError.NO_FILL;
      } else if ("Connection Error".equals(error)) {
         return MaxAdapterError.NO_CONNECTION;
      } else if ("Timeout".equals(error)) {
         return MaxAdapterError.TIMEOUT;
      }
      return MaxAdapterError.UNSPECIFIED;
   }

   public final void loadAdapterAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, final MaxInterstitialAdapterListener listener) {
      this.setOnAdLoadedCallback(new OnAdLoaded() {
         @Override
         public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
            listener.onInterstitialAdLoaded();
         }
      });
      this.setOnAdErrorCallback(new OnAdError() {
         @Override
         public void adError(String error) {
            listener.onInterstitialAdLoadFailed(toMaxError(error));
         }
      });
      this.setOnAdOpenedCallback(new OnAdOpened() {
         @Override
         public void adOpened() {
            listener.onInterstitialAdDisplayed();
         }
      });
      this.setOnAdClickedCallback(new OnAdClicked() {
         @Override
         public void adClicked() {
            listener.onInterstitialAdClicked();
         }
      });
      this.setOnAdClosedCallback(new OnAdClosed() {
         @Override
         public void onAdClosed() {
            listener.onInterstitialAdHidden();
         }
      });
   }

   /**
    * destroy drops the callbacks, so the MAX listener is no longer held.
    */
   public final void destroyAdapter() {
      this.destroy();
   }
}
