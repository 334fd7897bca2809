/*
 * Shows an AppLovin MAX app-open ad through the BaseBanner lifecycle. show() attaches a listener
 * to a new MaxAppOpenAd for adId and the current activity. If the ad is already ready it calls the
 * inherited resume(activity) at once; otherwise it starts a load, and onAdLoaded calls resume.
 * waitAndShow() is the step that actually calls showAd(). The listener callbacks write the flags
 * hidden, displayed and clicked, and onAdLoaded and onResume read them to choose between showing,
 * finishing and reporting failure.
 */
package ads.appopen;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.dalbera.lib.app.LibApplication;

import app.ad.banner.BaseBanner;
import app.base.callback.Callback2;
import app.util.Logger2;
import app.util.ToastUtils;

public class AppOpenAd extends BaseBanner {

    private static final String TAG = "a";

    private MaxAppOpenAd appOpenAd;
    /**
     * Set only when the ad closes without a prior click, and never cleared here, so the reload
     * started in onAdHidden never leads back to resume.
     */
    private boolean hidden;
    private boolean displayed;
    /**
     * Set on click and never cleared; after that, onAdHidden does nothing and onResume finishes
     * with a delayed onAdDismissed instead of showing again.
     */
    private boolean clicked;

    @Override
    public void register(Callback2 callback) {

    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not an ad has loaded.
        return true;
    }

    @Override
    public void showFallback() {
        Logger2.infoChunked(TAG, "initialize");
    }

    @Override
    public void show() {
        Logger2.infoChunked(TAG, "loadAdNow");
        MaxAdListener maxAdListener = new MaxAdListener() {
            // 2. 加载失败时
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Logger2.infoChunked(TAG, "onAdLoadFailed:", "adUnitId = " + adUnitId, "errorCode = " + error.getCode() + ",errorMsg = " + error.getMessage());
                if (LibApplication.instance.isDebugMode()) {
                    ToastUtils.getInstance().showLongToast("广告加载失败：" + error.getMessage());
                }
                handleError();
            }

            // 3. 加载完成时广告
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdLoaded", hidden, displayed);
                // Only a first load shows the ad, and only while its page is in front; hidden
                // keeps a reload after dismissal from reopening it.
                if (!hidden && !displayed) {
                    if (!paused) {
                        resume(activity);
                    }
                }
            }

            // 4. 广告显示失败时
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Logger2.infoChunked(TAG, "onAdDisplayFailed");
                if (LibApplication.instance.isDebugMode()) {
                    ToastUtils.getInstance().showLongToast("广告展示失败：" + error.getMessage());
                }
                handleError();
            }

            // 5. 点击广告时
            @Override
            public void onAdClicked(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdClicked");
                clicked = true;
            }

            // 6. 隐藏广告后
            @Override
            public void onAdHidden(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdHidden");
                // After a click the close is left to onResume, so hidden stays false and no reload
                // starts here.
                if (clicked) {
                    return;
                }
                hidden = true;
                onAdDismissed();
                appOpenAd.loadAd();
            }

            // 7. 显示广告后
            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger2.infoChunked(TAG, "onAdDisplayed");
                displayed = true;
                onAdShown();
            }
        };
        // 创建MaxAppOpenAd实例，表示是开屏广告
        if (activity != null && !activity.isFinishing()) {
            try {
                appOpenAd = new MaxAppOpenAd(adId, activity);
                // 添加广告事件监听器
                appOpenAd.setListener(maxAdListener);
                Logger2.infoChunked(TAG, "mMaxAppOpenAd.isAdReady():", appOpenAd.isReady());
                // 已加载则直接展示，否则开始加载
                if (appOpenAd.isReady()) {
                    resume(activity);
                } else {
                    Logger2.infoChunked(TAG, "mMaxAppOpenAd.loadAd()");
                    appOpenAd.loadAd();
                }
            } catch (Exception e) {
                handleError();
            }
        }
    }

    @Override
    public void waitAndShow() {
        Logger2.infoChunked(TAG, "showAdNow");
        // Does nothing until show() has created the ad.
        if (appOpenAd != null) {
            appOpenAd.showAd();
        }
    }

    @Override
    public void unregister(Callback2 callback) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (released) {
            return;
        }
        // 点击过广告后返回，延迟1秒结束
        if (clicked) {
            // Returning from the click destination finishes the ad 1000 ms later, and the return
            // below skips the ready check.
            LibApplication.instance.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onAdDismissed();
                }
            }, 1000L);
            return;
        }
        // 已加载则展示，否则按失败处理
        if (appOpenAd != null) {
            if (appOpenAd.isReady()) {
                resume(activity);
            } else {
                handleError();
            }
        } else {
            handleError();
        }
    }
}
