package com.applovin.mediation.adapters;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

/**
 * Appnext banner view that MAX shows for banner and MREC formats; this view itself is handed to MAX
 * once it has loaded.
 */
public final class AppNextMaxBannerView extends BannerView {

   public AppNextMaxBannerView(Context context) {
      super(context);
   }

   public final void startMediation(MaxAdapterResponseParameters maxAdapterResponseParameters, MaxAdFormat maxAdFormat, Activity activity, final MaxAdViewAdapterListener listener) {
      this.setBannerSize(maxAdFormat == MaxAdFormat.MREC ? BannerSize.MEDIUM_RECTANGLE : BannerSize.BANNER);
      this.setBannerListener(new BannerListener() {
         @Override
         public void onAdLoaded(String placementId, AppnextAdCreativeType creativeType) {
            listener.onAdViewAdLoaded(AppNextMaxBannerView.this);
         }

         @Override
         public void onError(AppnextError error) {
            listener.onAdViewAdLoadFailed(AppNextMaxInterstitial.toMaxError(error.getErrorMessage()));
         }

         @Override
         public void adImpression() {
            listener.onAdViewAdDisplayed();
         }

         @Override
         public void onAdClicked() {
            listener.onAdViewAdClicked();
         }
      });
      this.loadAd(new BannerAdRequest());
   }

   public final void destroyAdapter() {
      this.destroy();
   }
}
