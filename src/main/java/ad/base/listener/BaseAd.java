/*
 * Base ad for the AdLoader and AdEventListener pair. initAd stores the handler, activity, type,
 * listener and unit id, binds the subclass ad to this object, and then loads it or, when already
 * ready, shows it at once. Click, show, custom and close events are forwarded to the listener
 * while one is set; onClose clears it through onDestroy.
 */
package ad.base.listener;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import ad.base.AdType2;
import app.base.callback.Callback2;

/**
 * Ad 封装基类，定义了一些 Ad 必要的功能和属性。
 */
public abstract class BaseAd implements AdLoader, AdEventListener, Callback2 {

    public String adUnitId;
    public Activity activity;
    public AdType2 adType;
    public Handler handler;

    private AdEventListener listener;

    @Override
    public final void initAd(Activity activity, Handler handler, String adUnitId, AdType2 adType, AdEventListener listener) {
        this.handler = handler;
        this.activity = activity;
        this.adType = adType;
        this.listener = listener;
        this.adUnitId = adUnitId;
        // Binding happens after every field is set and before load or show, so callbacks from
        // either path can read them.
        this.bindAd(this);
        if (!isReady()) {
            loadAd();
        } else {
            showAd(adUnitId);
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    @Override
    public final void onClick(AdLoader loader, View view) {
        if (listener != null) {
            listener.onClick(loader, view);
        }
    }

    @Override
    public void onShow(AdLoader loader, View view) {
        if (listener != null) {
            listener.onShow(loader, view);
        }
    }

    @Override
    public void onEvent(AdLoader loader, Object object) {
        if (listener != null) {
            listener.onEvent(loader,object);
        }
    }

    @Override
    public final void onClose(AdLoader loader) {
        if (listener != null) {
            listener.onClose(loader);
        }
        // Called after forwarding so the listener still gets the close; any event after it is
        // dropped.
        onDestroy();
    }

    /**
     * 绑定广告关联的操作，比如广告加载成功、加载失败、广告展示成功、广告展示失败、广告关闭等
     *
     * @param callback 回调
     */
    public abstract void bindAd(Callback2 callback);

    public abstract boolean isReady();

    /**
     * 加载广告。
     */
    public abstract void loadAd();

    /**
     * 展示广告。
     */
    public abstract void showAd(String adUnitId);
}
