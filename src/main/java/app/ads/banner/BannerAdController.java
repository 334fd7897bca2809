/*
 * Loads a MAX banner view for a given ad unit and reports the outcome through the base class
 * callbacks. A successful load hands the view over via onClick. A load failure, or any exception
 * during setup, reports onClose. The other overridden methods are empty and isReady returns true,
 * so showAd is the only entry point that does work.
 */
package app.ads.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import ad.base.callback.BaseCallbackAd;
import app.base.callback.Callback2;
import app.util.Logger2;

public class BannerAdController extends BaseCallbackAd {

    private static final String TAG = BannerAdController.class.getSimpleName();

    /**
     * Replaced by a new view on every showAd call; it is the view passed to onClick once loaded.
     */
    private MaxAdView adView;

    @Override
    public void showAd(String adType) {
        try {

            // The adType argument is used as the MAX ad unit id, and activity comes from the base
            // class, so it must be set before this call.
            adView = new MaxAdView(adType, activity);

            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdClicked(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onAdClicked:");
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onAdCollapsed:");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Logger2.infoChunked(TAG, "onAdDisplayFailed:");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onAdDisplayed:");
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onAdExpanded:");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onAdHidden:");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Logger2.infoChunked(TAG, "onAdLoadFailed:", error.getMessage());
                    onClose(BannerAdController.this);
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onAdLoaded:");
                    onClick(BannerAdController.this, adView);
                }
            });

            // Load the ad
            adView.loadAd();
        } catch (Exception e) {
            // Any setup exception, such as a failure while creating the view, is reported the same
            // way as a load failure.
            onClose(this);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void bindAd(Callback2 callback) {

    }

    @Override
    public void loadAd() {

    }
}
