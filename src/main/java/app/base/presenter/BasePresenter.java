/*
 * Presents an ad placement and relays view events to a PresenterListener. init stores its inputs
 * and calls attach with itself, then starts the placement if canShow holds or shows the fallback
 * otherwise. Lifecycle and Callback2 methods do nothing by default. onDestroy only drops the
 * listener, after which notifications are ignored.
 */
package app.base.presenter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import ad.base.AdType2;
import app.base.callback.Callback2;

public abstract class BasePresenter implements Presenter, PresenterListener, Callback2 {

    public Activity activity;
    public Handler handler;
    public String placementId;
    public AdType2 options;
    private PresenterListener listener;

    @Override
    public void notifyViewAttached(Presenter presenter, View view) {
        if (listener != null) {
            listener.notifyViewAttached(presenter, view);
        }
    }

    @Override
    public void init(
            Activity activity,
            Handler handler,
            String placementId, AdType2 options, PresenterListener listener
    ) {
        this.handler = handler;
        this.activity = activity;
        this.options = options;
        this.listener = listener;
        this.placementId = placementId;
        // attach runs before canShow and start, so callbacks reach a presenter that already holds
        // every field.
        attach(this);
        if (!canShow()) {
            showFallback();
        } else {
            start(placementId);
        }
    }

    @Override
    public void notifyDetached(Presenter presenter) {
        if (listener != null) {
            listener.notifyDetached(presenter);
        }
    }

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    @Override
    public void onDestroy() {
        this.listener = null;
    }

    public abstract void start(String placementId);


    @Override
    public void onReload() {}

    @Override
    public void onFail() {}

    @Override
    public void onIdle() {}

    public abstract void attach(Callback2 callback);

    public abstract void showFallback();

    public abstract boolean canShow();
}
