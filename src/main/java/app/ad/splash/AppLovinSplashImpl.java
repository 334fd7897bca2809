package app.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.lib.app.LibApplication;

import ad.base.AdType2;
import ad.config.AdItem;
import app.ad.banner.BannerListener2;
import app.ad.banner.BannerLoader;
import app.ad.config.AdConfigManager;
import app.ad.config.AdProviderFactory;
import app.ad.core.AdHolder;
import app.listener.registry.ListenerRegistry;
import app.util.ExecutorManager;
import app.ui.helper.HandlerUtils;
import app.util.Logger2;

/**
 * Loads and starts a splash ad into a container, forwarding load, show and close events to the
 * listener.
 */
public class AppLovinSplashImpl extends ListenerRegistry<SplashAdListener> implements SplashAdListener {
    private static final String TAG = "b";
    private BannerLoader adController;
    private Activity activity;
    private Handler handler;
    private SplashAdListener listener;
    private AdType2 placement;
    /**
     * Passed straight to the provider's load call.
     */
    private long timeoutMs;
    private ViewGroup container;

    /**
     * Releases the provider but keeps the reference, unlike onDestroy.
     */
    public void cancel() {
        if (adController != null) {
            adController.release();
        }
    }

    @Override
    public void onLoadFailed() {
        Logger2.infoChunked(TAG, "loadSplashFail");
        // Failure is always posted to the handler, even from the main thread.
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }

    @Override
    public void onShown() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onShown();
                }
            }
        };
        // Off-main callers are posted through the handler; on the main thread the listener runs at
        // once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(handler, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public void onSplashClose() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashClose();
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(handler, runnable);
        } else {
            runnable.run();
        }
    }

    public AppLovinSplashImpl setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AppLovinSplashImpl setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
        return this;
    }

    public AppLovinSplashImpl setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public AppLovinSplashImpl setListener(SplashAdListener splashAdListener) {
        this.listener = splashAdListener;
        return this;
    }

    public AppLovinSplashImpl setPlacement(AdType2 adType2) {
        this.placement = adType2;
        return this;
    }

    public AppLovinSplashImpl setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }


    public AppLovinSplashImpl start() {
        // On first launch no splash loads and the listener gets no callback.
        if (LibApplication.instance.isFirstLaunch()) {
            return this;
        }
        // The config checks run off the main thread; the provider load itself is posted back to
        // the handler.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                loadSplash();
            }
        });
        return this;
    }

    private void loadSplash() {
        Logger2.infoChunked(TAG, "checkAdSplashModule");

        // The ad app may not be created yet, so this is checked before reading its holder.
        if (AudienceApp.instance == null) {
            onLoadFailed();
            return;
        }
        AdHolder ad = AudienceApp.instance.primaryAd;
        if (ad == null) {
            onLoadFailed();
            return;
        }
        AdItem item = ad.app.createHelper(placement);
        // A missing item, empty id or disabled item counts as a failed load.
        if (item == null || TextUtils.isEmpty(item.id) || !item.isEnabled()) {
            onLoadFailed();
            return;
        }
        if (AdConfigManager.getInstance().canShowAd(ad.loader, placement, item)) {
            adController = AdProviderFactory.getInstance().createSplashProvider(ad.loader);
            Logger2.infoChunked(TAG, "initSplashAd");
            HandlerUtils.post(handler, new Runnable() {
                @Override
                public void run() {
                    // The factory may return null, or onDestroy may clear the field before this
                    // post runs.
                    if (adController == null) {
                        onLoadFailed();
                        return;
                    }
                    adController.load(activity, item.id, timeoutMs, container, new BannerListener2() {
                        @Override
                        public void onAdShown() {
                            onShown();
                        }

                        @Override
                        public void onAdDismissed() {
                            onSplashClose();
                        }

                        @Override
                        public void onError() {
                            onLoadFailed();
                        }
                    });
                    // start is called right after load is requested, with the same activity.
                    adController.start(activity);
                }
            });
            return;
        }
        onLoadFailed();
    }

    public void onDestroy() {
        placement = null;
        // Clearing the listener turns callbacks already posted into no-ops.
        listener = null;
        if (adController != null) {
            adController.onDestroy();
        }
        adController = null;
    }

    public void onPause() {
        if (adController != null) {
            adController.onPause();
        }
    }

    public void onResume() {
        if (adController != null) {
            adController.onResume();
        }
    }
}
