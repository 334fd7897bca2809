/*
 * Loads one MAX native ad for a placement, renders it into a layout picked from adType, and hands
 * the rendered view to the caller through onClick. showAd builds a loader and listener, chooses
 * one of three view binders, and starts the load. The listener swaps out any previously loaded ad
 * and passes the view on only while the activity is alive and the view is not attached. Load
 * failures and setup exceptions end with onClose. onDestroy releases the current ad and the
 * loader, and most other lifecycle hooks are empty.
 */
package app.ads.nativead;

import android.view.View;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.dalbera.ad.applovin.R;
import com.dalbera.lib.app.LibApplication;

import ad.base.AdType2;
import ad.base.listener.BaseAd;
import app.base.callback.Callback2;
import app.util.Logger2;
import app.util.ToastUtils;

public class NativeAdController extends BaseAd {

    private static final String TAG = NativeAdController.class.getSimpleName();

    /**
     * The last ad delivered by the loader; destroyed when a newer one arrives or in onDestroy.
     */
    private MaxAd currentAd;

    private MaxNativeAdLoader nativeAdLoader;
    private MaxNativeAdView nativeAdView;

    /**
     * Read only in the default layout branch of showAd, so setCompact must be called before showAd
     * to take effect.
     */
    private boolean compact;

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * 创建原生广告
     *
     * @param adUnitId
     */
    @Override
    public void showAd(String adUnitId) {
        try {

            // No loader is created for a missing or finishing activity, and no callback is sent,
            // so the caller gets neither onClick nor onClose.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            MaxNativeAdListener listener = new MaxNativeAdListener() {
                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    super.onNativeAdClicked(ad);
                }

                @Override
                public void onNativeAdExpired(MaxAd ad) {
                    super.onNativeAdExpired(ad);
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    Logger2.infoChunked(TAG, "onNativeAdLoadFailed:", "errorCode = " + error.getCode() + ",errorMsg = " + error.getMessage());
                    // A failed load posts CloseRewardedVideoAdEvent, then closes this controller so
                    // the caller stops waiting.
                    LibApplication.instance.closeRewardedVideoAd();
                    if (LibApplication.instance.isDebugMode()) {
                        ToastUtils.getInstance().showLongToast("信息流：" + error.getCode() + ",errorMsg = " + error.getMessage());
                    }
                    onClose(NativeAdController.this);
                }

                @Override
                public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                    // Cleanup if we already have an ad loaded for this placement and activity
                    Logger2.infoChunked(TAG, "onNativeAdLoaded:");
                    // The previous ad is released through the current loader before the new one
                    // replaces it, so only one ad is held at a time.
                    if (currentAd != null) nativeAdLoader.destroy(currentAd);

                    currentAd = ad;
                    if (activity != null && !activity.isFinishing()) {
                        // Add ad view to view.
                        if (nativeAdView != null && nativeAdView.getParent() == null) {
                            onClick(NativeAdController.this, nativeAdView);
                        }
                    }
                }
            };

            nativeAdLoader = new MaxNativeAdLoader(adUnitId, activity);
            nativeAdLoader.setNativeAdListener(listener);

            // Three placement types share the home layout with a media area, and the download
            // notice uses a media-only layout. Every other type, including a null adType, uses the
            // item layout without media.
            if (AdType2.GAME_DOWN.equals(this.adType)
                    || AdType2.NATIVE_OPEN.equals(this.adType)
                    || AdType2.SPACE_START.equals(this.adType)) {

                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.fragment_manual_native_ad_home)
                        .setTitleTextViewId(R.id.fragment_manual_native_ad_item_name)
                        .setBodyTextViewId(R.id.fragment_manual_native_ad_item_desc)
                        .setIconImageViewId(R.id.fragment_manual_native_ad_item_icon_frame)
                        .setMediaContentViewGroupId(R.id.fragment_manual_native_ad_home_content)
                        .setCallToActionButtonId(R.id.fragment_manual_native_ad_item_down_btn)
                        .build();
                nativeAdView = new MaxNativeAdView(binder, activity);
            } else if (AdType2.DOWN_APK_NOTICE.equals(this.adType)) {
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.fragment_manual_native_ad_apk_down)
                        .setMediaContentViewGroupId(R.id.fragment_manual_native_ad_apk_down_content)
                        .build();
                nativeAdView = new MaxNativeAdView(binder, activity);
            } else {
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.fragment_manual_native_ad_item)
                        .setTitleTextViewId(R.id.fragment_manual_native_ad_item_name)
                        .setBodyTextViewId(R.id.fragment_manual_native_ad_item_desc)
                        .setIconImageViewId(R.id.fragment_manual_native_ad_item_icon_frame)
                        .setCallToActionButtonId(R.id.fragment_manual_native_ad_item_down_btn)
                        .build();
                nativeAdView = new MaxNativeAdView(binder, activity);

                if (compact) {
                    // Compact mode hides the margin view and shows the rank view in the item
                    // layout; if either id is missing from that layout, findViewById returns null
                    // and the exception path closes the ad.
                    nativeAdView.getMainView().findViewById(R.id.fragment_manual_native_ad_item_margin).setVisibility(View.GONE);
                    nativeAdView.getMainView().findViewById(R.id.fragment_manual_native_ad_item_rank).setVisibility(View.VISIBLE);
                }
            }

            // The field view is passed in for rendering, and the loaded result arrives in
            // onNativeAdLoaded.
            nativeAdLoader.loadAd(nativeAdView);

        } catch (Exception e) {
            e.printStackTrace();
            onClose(this);
        }
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onReload() {

    }

    @Override
    public void bindAd(Callback2 callback) {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Releases the current ad first, then the loader; each step is skipped when showAd never
        // created a loader.
        if (nativeAdLoader != null && currentAd != null) {
            nativeAdLoader.destroy(currentAd);
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }
}
