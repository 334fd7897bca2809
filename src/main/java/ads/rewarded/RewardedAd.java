/*
 * Loads and shows an AppLovin MAX rewarded ad through the BaseAd lifecycle. show() starts a
 * five-second timeout and attaches a listener to the MaxRewardedAd for adId and the activity. If
 * that ad is already ready, show() calls the inherited resume(activity); otherwise it starts a
 * load. finishAd() then calls showAd(). The listener, the timeout and disable() share the flags
 * loaded, wasShown, retryPending and disabled, which decide whether a load leads to resume and
 * whether the timeout reports failure.
 */
package ads.rewarded;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.dalbera.lib.app.LibApplication;

import app.base.callback.Callback2;
import app.ad.listener.BaseAd;
import app.ui.helper.HandlerUtils;
import app.util.Logger2;
import app.util.ToastUtils;

public class RewardedAd extends BaseAd {

    private static final String TAG = "a";

    private static final long RETRY_DELAY_MILLIS = 5000; // 5秒加载超时

    private MaxRewardedAd rewardedAd;
    /**
     * Set by disable() and never cleared; after that a ready or loaded ad is not passed to resume,
     * though loading still runs.
     */
    private boolean disabled;

    private boolean loaded;
    /**
     * Set after the ad closes, so the load started in onAdHidden does not show it again.
     */
    private boolean wasShown;
    /**
     * Marks that a failure was already reported, so a pending timeout stays silent.
     */
    private boolean retryPending;

    // 加载超时后按失败处理
    public void scheduleLoadTimeout() {
        // Runs on the base class handler 5000 ms later. Example: an ad that loads at 3 s sets
        // loaded, so this check returns; if nothing has loaded by 5 s, failure is reported once.
        // While disabled, loaded stays false, so this still reports failure.
        HandlerUtils.postDelayed(handler, () -> {
            if (loaded) {
                return;
            }
            if (retryPending) {
                return;
            }
            retryPending = true;
            handleError();
        }, RETRY_DELAY_MILLIS);
    }

    @Override
    public void register(Callback2 callback) {
        Logger2.infoChunked(TAG, "addOnInitListener", callback);
    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not an ad has loaded.
        return true;
    }

    @Override
    public void loadFallback() {
        Logger2.infoChunked(TAG, "initialize");
    }

    @Override
    public void show() {
        // 启动加载超时计时
        scheduleLoadTimeout();
        MaxRewardedAdListener maxRewardedAdListener = new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdLoaded", ad);
                if (wasShown) {
                    return;
                }
                if (disabled) {
                    return;
                }
                loaded = true;
                resume(activity);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger2.infoChunked(TAG, "onAdLoadFailed:" + error.getCode());
                LibApplication.instance.closeRewardedVideoAd();
                if (LibApplication.instance.isDebugMode()) {
                    ToastUtils.getInstance().showLongToast(error.getMessage());
                }
                // Set before handleError so the timeout does not report the same failure again.
                retryPending = true;
                handleError();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdDisplayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdHidden");
                LibApplication.instance.closeRewardedVideoAd();
                wasShown = true;
                onAdClosed();
                // Starts loading the next ad; wasShown keeps that load from resuming.
                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdClicked");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger2.infoChunked(TAG, "onAdDisplayFailed:" + error.getCode());
                if (LibApplication.instance.isDebugMode()) {
                    ToastUtils.getInstance().showLongToast("播放失败:" + error.getMessage());
                }
                handleError();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                Logger2.infoChunked(TAG, "onRewardedVideoStarted", ad);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                Logger2.infoChunked(TAG, "onRewardedVideoCompleted", ad);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                Logger2.infoChunked(TAG, "onUserRewarded");
            }
        };
        try {
            rewardedAd = MaxRewardedAd.getInstance(adId, activity);
            rewardedAd.setListener(maxRewardedAdListener);
            if (rewardedAd.isReady()) {
                // 立即展示；若禁用仅停留已加载状态
                if (!disabled) {
                    loaded = true;
                    resume(activity);
                }
            } else {
                // The load result reaches onAdLoaded or onAdLoadFailed above.
                rewardedAd.loadAd();
            }
        } catch (Exception e) {
            handleError();
        }
    }

    @Override
    public void finishAd() {
        // show() must run first; before that rewardedAd is null and this throws
        // NullPointerException.
        rewardedAd.showAd();
    }

    @Override
    public void unregister(Callback2 callback) {

    }

    /**
     * Affects later load callbacks only; a load already in progress keeps running.
     */
    public void disable() {
        this.disabled = true;
    }
}
