/*
 * Wraps an ad behind AdLifecycle: init stores the activity, unit id and listener and binds the
 * subclass's ad to this object, after which showIfReady loads or shows the ad and show plays it.
 * Network callbacks arrive through Callback2 and AdEventHandler and are relayed to the listener
 * while it is non-null. Every error path notifies the listener and then tears down, clearing the
 * listener and unbinding, so init must run again before further events reach anyone.
 */
package ad.base.event;

import android.app.Activity;

import app.base.callback.Callback2;

public abstract class BaseEventAd implements
        AdLifecycle,
        Callback2,
        AdEventHandler {

    public AdEventHandler listener;
    public Activity activity;
    public String adUnitId;

    @Override
    public final void init(Activity activity, String adUnitId, AdEventHandler listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.bindAd(this);
    }

    @Override
    public final void show(Activity activity) {
        // The check uses the activity saved by init, not the argument; if that is null (init not
        // yet called, or called with null) an error is reported and the ad is torn down.
        if (this.activity == null) {
            notifyError();
            return;
        }
        if (this.activity.isFinishing()) {
            return;
        }
        // The listener hears the showed event before performShow is invoked.
        onAdShowed();
        performShow();
    }

    @Override
    public final void showIfReady(Activity activity) {
        if (!isReady()) {
            loadAd();
        } else {
            showAd();
        }
    }

    @Override
    public final void onDestroy() {
        listener = null;
        unbindAd(this);
    }

    @Override
    public final void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    public final void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public void onAdRewarded() {
        if (listener != null) {
            listener.onAdRewarded();
        }
    }

    @Override
    public final void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onError() {
        notifyError();
    }

    @Override
    public final void onReload() {
        // A reload request goes straight to showAd without consulting isReady.
        showAd();
    }

    @Override
    public final void onFail() {
        notifyError();
    }

    @Override
    public final void onIdle() {
    }

    public final void notifyError() {
        if (listener != null) {
            listener.onError();
        }
        onDestroy();
    }

    public abstract void showAd();

    public abstract boolean isReady();

    public abstract void loadAd();

    public abstract void bindAd(Callback2 callback);

    public abstract void unbindAd(Callback2 callback);

    public abstract void performShow();
}
