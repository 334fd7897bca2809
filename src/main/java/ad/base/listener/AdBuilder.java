package ad.base.listener;

import android.app.Activity;
import android.os.Handler;

import ad.base.AdType2;
import ad.base.PlacementAd;

/**
 * Ad 构建者。需要设置 {@link ad.base.AdType2}
 */
public interface AdBuilder extends PlacementAd {

    /**
     * 设置 Ad 类型。
     *
     * @param actionType 广告类型
     * @return Ad 构建者
     */
    AdBuilder setAdType(AdType2 actionType);

    /**
     * 设置 Activity。
     *
     * @param activity Activity
     * @return Ad 构建者
     */
    AdBuilder setActivity(Activity activity);

    /**
     * 设置 Handler。
     *
     * @param handler 广告的 Handle
     * @return Ad 构建者
     */
    AdBuilder setHandler(Handler handler);

    /**
     * 设置广告的生命周期回调。
     *
     * @param callback 生命周期回调
     * @return Ad 构建者
     */
    AdBuilder setCallback(AdViewListener callback);

    /**
     * 构建 Ad 布局。
     *
     * @return Ad 构建者
     */
    AdBuilder build();

    /**
     * 设置是否预加载广告。
     *
     * @param preload 是否预加载
     * @return Ad 构建者
     */
    AdBuilder setPreload(boolean preload);

}
