/*
 * Drives one banner through load, show and teardown, and leaves readiness, display and
 * registration to subclasses. load stores the activity, id, timeout, container and listener, then
 * registers itself as a Callback2. start then shows the banner if isReady holds, or the fallback
 * if not. Callbacks map onto the same steps: onReload shows and onFail reports an error. A
 * dismissal or error notifies the listener, then onDestroy clears the listener and unregisters, so
 * later events reach nobody.
 */
package app.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import app.base.callback.Callback2;

public abstract class BaseBanner implements BannerLoader, Callback2, BannerListener2 {

    public boolean released, paused;

    public Activity activity;

    public ViewGroup container;

    public String adId;

    public long timeoutMillis;

    public BannerListener2 listener;

    @Override
    public final void load(
            Activity activity,
            String id,
            long timeout,
            ViewGroup container,
            BannerListener2 listener
    ) {
        this.activity = activity;
        this.timeoutMillis = timeout;
        this.adId = id;
        this.container = container;
        this.listener = listener;
        // The fields are set before registering, so a callback fired during register already finds
        // them.
        register(this);
    }

    @Override
    public final void start(Activity activity) {
        if (!isReady()) {
            showFallback();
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
    public final void onAdShown() {
        // After release, shown and dismissed events are dropped, while onError still runs through
        // handleError.
        if (released) {
            return;
        }
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (released) {
            return;
        }
        if (listener != null) {
            listener.onAdDismissed();
        }
        // Dismissal ends the banner: onDestroy clears the listener and unregisters, so no further
        // event is forwarded.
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
        // Every error path ends here, so the listener hears the error once before it is cleared.
        onDestroy();
    }

    /**
     * paused follows the page: a banner made by a running page starts unpaused.
     */
    @Override
    public void onResume() {
        paused = false;
    }

    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
        unregister(this);
    }

    @Override
    public void release() {
        // Setting released makes onAdShown, onAdDismissed and resume return at once.
        released = true;
    }

    @Override
    public final void resume(Activity activity) {
        if (released) {
            return;
        }
        // A missing or finishing activity counts as an error, which also tears the banner down;
        // otherwise waitAndShow takes over.
        if (this.activity == null || this.activity.isFinishing()) {
            handleError();
        } else {
            waitAndShow();
        }
    }

    public abstract boolean isReady();

    public abstract void show();

    public abstract void showFallback();

    public abstract void register(Callback2 callback2);

    public abstract void unregister(Callback2 callback2);

    public abstract void waitAndShow();
}
