/*
 * Carries one ad from init to teardown, and leaves readiness, display, fallback and registration
 * to subclasses. init stores the activity, handler, id and listener, then registers as a
 * Callback2. load shows the ad if isReady holds, or calls loadFallback. Each AdListener event is
 * passed on while a listener is set. Close and error also call onDestroy, which clears the
 * listener and unregisters, so later events are dropped.
 */
package app.ad.listener;

import android.app.Activity;
import android.os.Handler;

import app.base.callback.Callback2;

public abstract class BaseAd implements AdLoader, Callback2, AdListener {

    public Activity activity;

    public String adId;

    public Handler handler;

    public AdListener listener;

    @Override
    public final void init(Activity activity, Handler handler, String id, AdListener listener) {
        this.activity = activity;
        this.adId = id;
        this.handler = handler;
        this.listener = listener;
        // Registration comes after the fields are set, so an immediate callback finds them.
        register(this);
    }

    @Override
    public final void load(Activity activity) {
        // The activity argument is not read here; the one stored by init is used.
        if (!isReady()) {
            loadFallback();
        } else {
            show();
        }
    }

    @Override
    public final void onReload() {
        show();
    }

    @Override
    public final void onFail() {
        handleError();
    }

    @Override
    public final void onIdle() {}

    @Override
    public final void onDestroy() {
        this.listener = null;
        unregister(this);
    }

    @Override
    public final void onAdLoaded3() {
        if (listener != null) {
            listener.onAdLoaded3();
        }
    }

    /**
     * Of the event callbacks, only onAdOpened can be overridden; resume calls it, so an override
     * changes what resume reports.
     */
    @Override
    public void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
        // Closing tears the ad down, the same way an error does.
        onDestroy();
    }

    @Override
    public final void onError() {
        handleError();
    }

    public final void handleError() {
        if (listener != null) {
            listener.onError();
        }
        onDestroy();
    }

    @Override
    public final void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdRewarded() {
        if (listener != null) {
            listener.onAdRewarded();
        }
    }

    @Override
    public final void onAdImpression() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final void resume(Activity activity) {
        // A null activity counts as an error and tears the ad down. A finishing activity leads to
        // nothing at all. Otherwise the opened event is sent before finishAd runs.
        if (this.activity == null) {
            handleError();
        } else if (!this.activity.isFinishing()) {
            onAdOpened();
            finishAd();
        }
    }

    public abstract void loadFallback();

    public abstract boolean isReady();

    public abstract void show();

    public abstract void register(Callback2 callback2);

    public abstract void unregister(Callback2 callback2);

    public abstract void finishAd();
}
