/*
 * Builds and runs a native ad for one placement, then hands the ad's view to a view callback.
 * Callers set the placement, activity, handler and view callback through the builder methods, then
 * call build(). build() runs loadAd on a cached executor. loadAd checks the primary ad holder, the
 * item and the config manager's permission. It then posts provider initialisation onto the
 * handler. Any failed check, a missing provider or a detached ad ends in refresh(), which posts
 * refresh to the view callback. Pause, resume and destroy are forwarded to the provider once it
 * exists.
 */
package app.ad.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dalbera.ad.audience.AudienceApp;
import com.dalbera.lib.app.LibApplication;

import ad.base.AdType2;
import ad.config.AdItem;
import app.ad.config.AdConfigManager;
import app.ad.config.AdProviderFactory;
import app.ad.core.AdHolder;
import app.base.presenter.Presenter;
import app.base.presenter.PresenterBuilder;
import app.base.presenter.PresenterListener;
import app.base.presenter.ViewBinder;
import app.listener.registry.ListenerRegistry;
import app.util.ExecutorManager;
import app.ui.helper.HandlerUtils;

public class InterstitialAdPresenter extends ListenerRegistry<ViewBinder> implements ViewBinder, PresenterBuilder {
    private Activity activity;
    private Handler handler;
    private ViewBinder listener;
    private Presenter adController;
    private AdType2 placement;

    /**
     * Runs off the handler's thread (started from build), so only the provider init and the
     * callbacks are posted to the handler.
     */
    private void loadAd() {
        AdHolder data = AudienceApp.instance.primaryAd;
        if (data == null) {
            refresh();
            return;
        }
        AdItem item = data.app.createHelper(placement);
        // An item counts as usable only if it exists, has a non-empty id and reports itself
        // enabled; otherwise the view callback is told to refresh.
        if (item == null || TextUtils.isEmpty(item.id) || !item.isEnabled()) {
            refresh();
            return;
        }
        if (AdConfigManager.getInstance().canShowAd(data.loader, placement, item)) {
            // Assigned on the executor thread and read inside the posted runnable below, which
            // checks it for null before use.
            adController = AdProviderFactory.getInstance().createNativeProvider(data.loader);
            HandlerUtils.post(handler, new Runnable() {
                @Override
                public void run() {
                    if (adController == null) {
                        refresh();
                        return;
                    }
                    adController.init(activity, handler, item.id, placement, new PresenterListener() {
                        @Override
                        public void notifyViewAttached(Presenter object, View view) {
                            bindView(view);
                        }

                        @Override
                        public void notifyDetached(Presenter object) {
                            refresh();
                        }
                    });
                }
            });
            return;
        }
        refresh();
    }

    @Override
    public void bindView(final View view) {
        // Reads listener when it runs rather than when it is posted, so a view arriving after
        // onDestroy is dropped.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.bindView(view);
                }
            }
        };
        // Calls on the main thread deliver at once; calls from any other thread are posted to the
        // handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(handler, run);
        } else {
            run.run();
        }
    }

    @Override
    public PresenterBuilder withConfig(AdType2 placement) {
        this.placement = placement;
        return this;
    }

    @Override
    public PresenterBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public PresenterBuilder withHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    @Override
    public PresenterBuilder withViewCallback(ViewBinder presenterListener) {
        this.listener = presenterListener;
        return this;
    }

    @Override
    public PresenterBuilder build() {
        // On the app's first launch no ad is loaded and the view callback is never told anything.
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
    public void refresh() {
        // Always posted to the handler, even from the main thread, so the view callback sees
        // refresh after the current work finishes.
        HandlerUtils.post(handler, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.refresh();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing listener turns callbacks already queued on the handler into no-ops.
        placement = null;
        listener = null;
        if (adController != null) {
            adController.onDestroy();
        }
        adController = null;
    }

    @Override
    public void onPause() {
        if (adController != null) {
            adController.onPause();
        }
    }

    @Override
    public void onResume() {
        if (adController != null) {
            adController.onResume();
        }
    }
}
