/*
 * Loads and shows one ad for a given type through the primary ad holder, then reports the outcome
 * to a single InterstitialCallback. load does the checks on a cached executor, and the SDK init
 * and show are posted to the supplied handler. Each callback is delivered on the main thread:
 * directly when already there, otherwise posted through the handler. The setters must run before
 * load, and onDestroy drops the listener and releases the provider.
 */
package app.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.lib.app.LibApplication;

import ad.base.AdType2;
import ad.base.event.AdEventHandler;
import ad.base.event.AdLifecycle;
import ad.config.AdItem;
import app.ad.config.AdConfigManager;
import app.ad.config.AdProviderFactory;
import app.ad.core.AdHolder;
import app.listener.registry.ListenerRegistry;
import app.util.ExecutorManager;
import app.ui.helper.HandlerUtils;
import app.util.Logger2;

//插屏广告呈现器
public class InterstitialPresenter extends ListenerRegistry<InterstitialCallback> implements InterstitialCallback {
    private static final String TAG = "b";
    private Handler handler;
    private AdLifecycle adProvider;
    private Activity activity;
    private InterstitialCallback listener;

    private AdType2 rewardedType;


    public InterstitialPresenter() {
    }

    /**
     * Does nothing on the first launch of the app, so no callback fires and the caller must end
     * the display itself; otherwise the checks run off the calling thread.
     */
    public InterstitialPresenter load() {
        if (LibApplication.instance.isFirstLaunch()) {
            return this;
        }
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                checkAdInterstitialModule();
            }
        });
        return this;
    }

    public InterstitialPresenter setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }


    //配置奖励广告配置类型
    public InterstitialPresenter setRewardedType(AdType2 type) {
        this.rewardedType = type;
        return this;
    }

    public InterstitialPresenter setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public InterstitialPresenter setListener(InterstitialCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every failed check reports onError2, so the caller always gets an outcome. The checks are a
     * missing primary holder, an item without ID, a disabled item, or a reached daily cap from
     * canShowAd.
     */
    private void checkAdInterstitialModule() {
        Logger2.infoChunked(TAG, "checkAdInterstitialModule");
        //主要广告项
        AdHolder holder = AudienceApp.instance.primaryAd;
        if (holder == null) {
            //不存在，直接关闭
            onError2();
            return;
        }
        AdItem adTypeConfig = holder.app.createHelper(rewardedType);
        if (adTypeConfig == null || TextUtils.isEmpty(adTypeConfig.id) || !adTypeConfig.isEnabled()) {
            //广告ID未配置或者未启用
            onError2();
            return;
        }
        if (!AdConfigManager.getInstance().canShowAd(holder.loader, rewardedType, adTypeConfig)) {
            onError2();
            return;
        }
        adProvider = AdProviderFactory.getInstance().createInterstitialProvider(holder.loader);
        final AdItem finalAdTypeConfig = adTypeConfig;
        // SDK init and show run on the handler's thread, and the captured final item gives the
        // runnable the ad ID.
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (adProvider == null) {
                    onError2();
                    return;
                }
                adProvider.init(activity, finalAdTypeConfig.id, new AdEventHandler() {
                    // Ad events map onto the callback as follows: opened becomes onClosed (counted
                    // by the activity as a display), showed becomes onRewarded, and error becomes
                    // onError2. All other events are ignored.
                    @Override
                    public void onAdOpened() {
                        InterstitialPresenter.this.onClosed();
                    }

                    @Override
                    public void onAdRewarded() {

                    }

                    @Override
                    public void onAdShowed() {
                        InterstitialPresenter.this.onRewarded();
                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onError() {
                        InterstitialPresenter.this.onError2();
                    }

                });
                adProvider.showIfReady(activity);
            }
        });
    }


    @Override
    public void onError2() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError2();
                }
            }
        };
        // Off the main thread, the listener call is posted through the handler; on it, the call
        // runs immediately. onClosed and onRewarded below follow the same pattern.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(handler, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onClosed() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClosed();
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(handler, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onRewarded() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewarded();
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(handler, runnable);
        } else {
            runnable.run();
        }
    }

    public void onDestroy() {
        // Clearing the listener makes any late ad event a no-op instead of reaching a finished
        // activity.
        rewardedType = null;
        this.listener = null;
        if (adProvider != null) {
            adProvider.onDestroy();
        }
        adProvider = null;
    }
}
