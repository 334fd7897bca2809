/*
 * Drives a single ad slot. Callers set the type, activity, handler and listener through the
 * builder methods, and build then loads on a background executor. loadAd checks the primary
 * holder, the config item and AdConfigManager, and reports onRefresh on any refusal; otherwise it
 * initialises a provider on the handler and routes that provider's events through this object's
 * listener methods. Those methods deliver each event to the caller's listener on the handler
 * thread, and lifecycle calls go to the provider.
 */
package app.ad.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.ad.config.AdConfigManager;
import app.ad.config.AdProviderFactory;
import app.ad.core.AdHolder;
import app.ads.nativead.NativeAdController;
import app.listener.registry.ListenerRegistry;
import app.util.ExecutorManager;
import app.ui.helper.HandlerUtils;

import ad.base.AdPlatform;
import ad.base.AdType2;
import ad.base.listener.AdBuilder;
import ad.base.listener.AdEventListener;
import ad.base.listener.AdLoader;
import ad.base.listener.AdViewListener;
import ad.config.AdItem;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.lib.app.LibApplication;

public class AdPresenter extends ListenerRegistry<AdViewListener> implements AdViewListener, AdBuilder {

    private Activity activity;
    private Handler handler;
    /**
     * This is the caller's listener. onDestroy clears it, and every runnable checks it when it
     * runs, so events that arrive after teardown are dropped.
     */
    private AdViewListener listener;
    private AdType2 params;
    /**
     * Holds the provider from the latest load: null until loadAd creates one, and null again after
     * onDestroy.
     */
    private AdLoader instance;
    /**
     * Holds the value given to setPreload; loadAd passes it to setCompact only when the provider
     * is a NativeAdController.
     */
    private boolean muted;

    /**
     * This runs on the executor thread started by build. The listener hears onRefresh when there
     * is no primary holder, when the item is null, has an empty id or is disabled, or when
     * canShowAd refuses.
     */
    private void loadAd() {
        AdHolder app = AudienceApp.instance.primaryAd;

        if (app == null) {
            onRefresh();
            return;
        }

        AdItem item = app.app.createHelper(params);
        boolean disabled = item == null
                || TextUtils.isEmpty(item.id)
                || !item.isEnabled();
        if (disabled) {
            onRefresh();
        } else {
            AdPlatform channel = app.loader;
            AdConfigManager data = AdConfigManager.getInstance();

            if (!data.canShowAd(channel, params, item)) {
                onRefresh();
            } else {
                AdProviderFactory factory = AdProviderFactory.getInstance();

                instance = factory.createBannerProvider(channel);
                if (instance instanceof NativeAdController)
                    ((NativeAdController)instance).setCompact(muted);

                // Provider setup is posted to the handler rather than run on the executor thread,
                // and a null provider from the factory also ends in onRefresh.
                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (instance == null) {
                            onRefresh();
                        } else {
                            // Provider callbacks map as follows: onClick goes to onViewAttached,
                            // onEvent to onDataChanged, onShow to onItemClick, and onClose to
                            // onRefresh.
                            instance.initAd(activity, handler, item.id, params, new AdEventListener() {
                                @Override
                                public void onClick(AdLoader loader, View view) {
                                    onViewAttached(view);
                                }

                                @Override
                                public void onEvent(AdLoader loader, Object data) {
                                    onDataChanged(data);
                                }

                                @Override
                                public void onShow(AdLoader loader, View view) {
                                    onItemClick(view);
                                }

                                @Override
                                public void onClose(AdLoader loader) {
                                    onRefresh();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(final View view) {
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onItemClick(view);
            }
        });
    }

    @Override
    public void onDataChanged(final Object data) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onDataChanged(data);
            }
        };

        // Off the main looper the event is posted to the handler; on the main looper the listener
        // runs at once, inside the caller's stack.
        if (Looper.myLooper() != Looper.getMainLooper())
            HandlerUtils.post(handler, runnable);
        else
            runnable.run();
    }

    @Override
    public AdBuilder setAdType(AdType2 params) {
        this.params = params;
        return this;
    }

    @Override
    public AdBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public AdBuilder setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public void onRefresh() {
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onRefresh();
            }
        });
    }

    @Override
    public AdBuilder setCallback(AdViewListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public AdBuilder build() {
        // During the first launch nothing loads and the listener receives no callback of any kind.
        if (LibApplication.instance.isFirstLaunch()) {
            return this;
        }

        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        return this;
    }

    @Override
    public void onDestroy() {
        // Clearing the listener first means that runnables which are already posted find it null
        // when they run and do nothing.
        params = null;
        listener = null;

        if (instance != null)
            instance.onDestroy();

        instance = null;
    }

    @Override
    public void onPause() {
        if (instance != null)
            instance.onPause();
    }

    @Override
    public void onResume() {
        if (instance != null)
            instance.onResume();
    }

    @Override
    public void onViewAttached(final View view) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onViewAttached(view);
            }
        };

        // Uses the same thread rule as onDataChanged.
        if (Looper.myLooper() != Looper.getMainLooper())
            HandlerUtils.post(handler, runnable);
        else
            runnable.run();
    }

    @Override
    public AdBuilder setPreload(boolean preload) {
        muted = preload;
        return this;
    }

}
