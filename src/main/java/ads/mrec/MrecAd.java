/*
 * Loads a 300 by 250 dp MREC banner for the ad unit passed to start() and reports the result to
 * the presenter base class. A successful load passes the view to notifyViewAttached. A load
 * failure, a display failure or an exception during setup goes to notifyDetached. onDestroy stops
 * refresh and destroys the view, while the remaining overrides are empty or return a constant.
 */
package ads.mrec;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import app.base.callback.Callback2;
import app.base.presenter.BasePresenter;
import app.util.Logger2;

public class MrecAd extends BasePresenter {
    private static final String TAG = "a";

    /**
     * Null until start() runs with a live activity; onDestroy checks for that.
     */
    private MaxAdView adView;

    @Override
    public void start(String adUnitId) {
        try {
            // Returns without calling notifyDetached when there is no usable activity.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            adView = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
            MaxAdViewAdListener maxAdViewAdListener = new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onMrecAdExpanded:");
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onMrecAdCollapsed:");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Logger2.infoChunked(TAG, "onMrecDisplayFailed:");
                    // A display failure is reported the same way as a load failure.
                    notifyDetached(MrecAd.this);
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onMrecAdLoaded:");
                    // Checked again because the activity may finish between loadAd() and this
                    // callback.
                    if (activity != null && !activity.isFinishing()
                            && adView != null) {
                        notifyViewAttached(MrecAd.this, adView);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onMrecAdDisplayed:");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onMrecAdHidden:");
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    Logger2.infoChunked(TAG, "onMrecAdClicked:");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Logger2.infoChunked(TAG, "onMrecAdLoadedFailed:",
                            "errorCode = " + error.getCode() + ",errorMsg = " + error.getMessage());
                    notifyDetached(MrecAd.this);
                }
            };
            adView.setListener(maxAdViewAdListener);

            // generateViewId gives an id that will not clash with ids generated from resources.
            int adViewId = ViewCompat.generateViewId();
            adView.setId(adViewId);

            // Ad size 300 x 250 in DIP.
            int adWidth = AppLovinSdkUtils.dpToPx(activity, 300);
            // dpToPx scales by screen density, so at density 2.0 the view is 600 by 500 pixels.
            int adHeight = AppLovinSdkUtils.dpToPx(activity, 250);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
            // Centering applies when the host adds the view to a FrameLayout.
            layoutParams.gravity = Gravity.CENTER;

            adView.setLayoutParams(layoutParams);
            adView.setBackgroundColor(Color.BLACK);
            // The result arrives only through the listener set above.
            adView.loadAd();
            Logger2.infoChunked(TAG, "onMrec to loadAd:");
        } catch (Exception e) {
            // Any failure during setup is logged and reported as detached.
            e.printStackTrace();
            notifyDetached(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.infoChunked(TAG, "onMrecDestroy:");
        if (adView != null) {
            // Auto refresh is stopped before the view is destroyed.
            adView.stopAutoRefresh();
            adView.destroy();
        }
    }

    @Override
    public void attach(Callback2 callback) {

    }

    @Override
    public boolean canShow() {
        // Always allows showing, whatever the load state.
        return true;
    }

    @Override
    public void showFallback() {

    }
}
