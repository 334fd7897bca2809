/*
 * Loads and shows a full-screen MAX interstitial for the base class's adUnitId, then keeps one
 * loaded in reserve. showAd builds a fresh MaxInterstitialAd and listener; once loaded, the ad is
 * shown through show(activity) unless suppressAutoShow was called first. After the ad is hidden,
 * the controller reports onAdOpened and starts a reload flagged by reloading, and that reloaded ad
 * is held for a later performShow. Load and display failures both report notifyError.
 */
package app.ads.interstitial;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalbera.lib.app.LibApplication;

import ad.base.event.BaseEventAd;
import app.base.callback.Callback2;
import app.util.Logger2;
import app.util.ToastUtils;

public class InterstitialAdController extends BaseEventAd {

    private static final String TAG = InterstitialAdController.class.getSimpleName();

    private MaxInterstitialAd interstitialAd;

    /**
     * Set only by suppressAutoShow and never cleared, so it affects every later showAd call on
     * this instance.
     */
    private boolean autoShowDisabled;
    /**
     * True from the moment a hidden ad triggers a reload until the next showAd call resets it.
     */
    public boolean reloading;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void bindAd(Callback2 callback) {

    }

    @Override
    public void showAd() {
        MaxAdListener adListener = new MaxAdListener() {
            @Override
            public void onAdClicked(final MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdClicked:");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, final MaxError error) {
                Logger2.infoChunked(TAG, "onAdDisplayFailed:" + error.getCode() + ":" + error.getMessage());
                if (LibApplication.instance.isDebugMode()) {
                    ToastUtils.getInstance().showLongToast("展示失败:" + error.getCode() + ":" + error.getMessage());
                }
                // Display failures go through the same notifyError path as load failures, so the
                // caller cannot tell them apart.
                notifyError();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {

                Logger2.infoChunked(TAG, "onAdHidden");

                // onAdOpened is reported when the ad closes, not when it is displayed; the reload
                // then starts on the same instance.
                onAdOpened();
                reloading = true;
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                Logger2.infoChunked(TAG, "onAdLoadFailed:" + error.getCode() + ":" + error.getMessage());


                if (LibApplication.instance.isDebugMode()) {
                    ToastUtils.getInstance().showLongToast("加载失败:" + error.getCode() + ":" + error.getMessage());
                }

                notifyError();
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdLoaded");
                // An ad loaded as a reload is kept for a later explicit show call instead of
                // popping up.
                if(reloading){
                    return;
                }
                if (autoShowDisabled) return;

                // Take an action on the success of the load
                show(activity);
            }
        };

        try {
            // A new instance is created on each call.
            reloading = false;
            interstitialAd = new MaxInterstitialAd(adUnitId, activity);
            interstitialAd.setListener(adListener);

            // If the new instance already reports ready, no load is requested; with auto show
            // disabled nothing happens here and the ad waits for performShow.
            if (interstitialAd.isReady()) {
                if(!autoShowDisabled) {
                    show(activity);
                }
            } else {
                interstitialAd.loadAd();
            }
        } catch (Exception e) {
            // Construction or listener setup failures are reported as a normal ad error.
            notifyError();
        }
    }

    /**
     * Must be called before showAd for the first load to be kept and not shown.
     */
    public void suppressAutoShow() {
        autoShowDisabled = true;
    }

    @Override
    public void unbindAd(Callback2 callback) {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public void performShow() {

        // Throws NullPointerException if showAd has not run, because interstitialAd is still
        // null.
        interstitialAd.showAd();
    }
}
