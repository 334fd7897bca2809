package ad.base.listener;

import android.app.Activity;
import android.os.Handler;

import ad.base.AdType2;

/**
 * Ad 加载者。定义一些需要提前操作的接口，并需要暴露给外界。
 */
public interface AdLoader {

    /**
     * 初始化广告。
     *
     * @param activity Activity
     * @param handler  Handler
     * @param adUnitId 广告 ID
     * @param adType   广告类型
     * @param listener Ad 的事件监听
     */
    void initAd(Activity activity, Handler handler, String adUnitId, AdType2 adType, AdEventListener listener);

    /**
     * Lifecycle calls the host passes on to the ad while it is alive.
     */
    void onResume();

    void onPause();

    void onDestroy();
}
