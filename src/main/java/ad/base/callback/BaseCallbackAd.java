/*
 * Adapts a network-specific ad to the AdLoaderCallback and AdEventCallback pair. load stores the
 * activity, unit id and caller's callback, registers itself through bindAd, then loads the ad or,
 * if isReady already says yes, shows it at once. Click, show and close events are relayed to the
 * stored callback only while it is non-null, and closing also clears it via onDestroy, so later
 * events are dropped. The Callback2 hooks are empty here for subclasses to override.
 */
package ad.base.callback;

import android.app.Activity;
import android.view.View;

import app.base.callback.Callback2;

/**
 * 带加载、展示回调的 Ad 封装基类。
 */
public abstract class BaseCallbackAd implements
        AdLoaderCallback,
        AdEventCallback,
        Callback2 {

    public String adUnitId;
    public Activity activity;
    private AdEventCallback callback;

    @Override
    public final void load(Activity activity, String adUnitId, AdEventCallback callback) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.callback = callback;
        // Binding comes before loadAd or showAd so the subclass can report events from either path
        // back to this object.
        bindAd(this);
        if (!isReady()) {
            loadAd();
        } else {
            showAd(adUnitId);
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    @Override
    public final void onClick(AdLoaderCallback loaderCallback, View view) {
        if (callback != null) {
            callback.onClick(loaderCallback, view);
        }
    }

    @Override
    public void onShow(AdLoaderCallback loaderCallback, View view) {
        if (callback != null) {
            callback.onShow(loaderCallback, view);
        }
    }

    @Override
    public final void onClose(AdLoaderCallback loaderCallback) {
        if (callback != null) {
            callback.onClose(loaderCallback);
        }
        // Runs after the relay so the caller still receives the close before its reference is
        // cleared.
        onDestroy();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onIdle() {
    }

    /**
     * 广告是否已准备好展示。
     *
     * @return 是否已准备好
     */
    public abstract boolean isReady();

    /**
     * 绑定广告加载、展示的回调。
     *
     * @param callback 加载、展示的回调
     */
    public abstract void bindAd(Callback2 callback);

    /**
     * 加载广告。
     */
    public abstract void loadAd();

    /**
     * 展示广告。
     *
     * @param adUnitId 广告 Id
     */
    public abstract void showAd(String adUnitId);

}
