/*
 * Translucent, untitled page for an interstitial ad, together with the static entry point that
 * launches it. startInterstitial wraps a RewardCallback into a binder and packs the ad type,
 * platform and place ID into the intent that InterstitialActivity reads back in restoreState. The
 * page's ad-event callbacks forward opened, showed and error events to the presenter and only log
 * the others.
 */
package app.ad.interstitial;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import ad.base.AdPlatform;
import ad.base.AdType2;
import app.activity.launch.ActivityLauncher;
import app.ad.callback.RewardCallback;
import app.base.ui.TitleFragment;
import app.util.Logger2;

//插屏广告
public class InterstitialFragment extends TitleFragment<InterstitialActivity> implements InterstitialView {
    private static final String TAG = InterstitialFragment.class.getSimpleName();


    public static void startInterstitial(Context activity, AdType2 rewardedType, AdPlatform audienceType, String placeId, final RewardCallback callback2) {
        Intent intent = new Intent();
        // The binder maps the page's outcome onto the caller's callback: onShown becomes onSuccess
        // and onClosed becomes onFailure. Both checks allow a null callback.
        IBinder binder = new NoOpInterstitialListener() {
            @Override
            public void onShown() {
                if (callback2 != null) {
                    callback2.onSuccess();
                }
            }

            @Override
            public void onClosed() {
                if (callback2 != null) {
                    callback2.onFailure();
                }
            }
        }.asBinder();
        ActivityLauncher.putBinder(intent, binder);
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        // These extra keys must match those read in InterstitialActivity.restoreState; the enums
        // travel as their names.
        intent.putExtra("rewarded_video_enum", rewardedType.name());
        intent.putExtra("audience_enum", audienceType.name());
        intent.putExtra("placeId", placeId);
        ActivityLauncher.startWithIntent(activity, InterstitialFragment.class, intent);
    }

    @Override
    public void onAdRewarded() {
        Logger2.infoChunked(TAG, "onLoggingImpression");
    }

    @Override
    public void onAdOpened() {
        Logger2.infoChunked(TAG, "onInterstitialClosed");
        // Forwards to the presenter's onShown, which counts the impression and finishes the page.
        presenter.onShown();
    }

    @Override
    public void onAdClosed() {
        Logger2.infoChunked(TAG, "onInterstitialCompleted");
    }

    @Override
    public void onAdLoaded() {
        Logger2.infoChunked(TAG, "onAdLoadedSuc");

    }


    @Override
    public void onAdShowed() {
        // Forwards to onRewarded, which only stops the timeout from closing the page.
        presenter.onRewarded();
    }

    @Override
    public void initView(View parentView, LayoutInflater inflater) {
        super.initView(parentView, inflater);
        showMessage("", false);
    }

    @Override
    public void onAdClicked() {

        Logger2.infoChunked(TAG, "onAdClicked");
    }

    @Override
    public void onError() {
        Logger2.infoChunked(TAG, "onError");
        // An ad error closes the page and reports onClosed to the caller, which surfaces as
        // onFailure.
        presenter.onClosed();
    }

    @Override
    public String getPageName() {
        return "InterstitialFragment";
    }
}
