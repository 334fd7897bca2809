package ad.base.listener;

import android.view.View;

/**
 * Ad 的事件监听，展示位是广告的监听回调，也可能是游戏对于奖励广告的奖励发放等事件。
 */
public interface AdEventListener {

    /**
     * 广告点击回调。
     *
     * @param adLoader Ad 的加载者
     * @param view     展示的广告 View，用于适配可能需要 item click 点击的广告平台
     */
    void onClick(AdLoader adLoader, View view);

    /**
     * 广告展示时的回调。
     *
     * @param adLoader Ad 的加载者
     * @param view     展示的广告 View，用于适配可能需要 item click 点击的广告平台
     */
    void onShow(AdLoader adLoader, View view);

    /**
     * 广告的自定义事件。
     *
     * @param adLoader Ad 的加载者
     * @param event    自定义事件对象
     */
    void onEvent(AdLoader adLoader, Object event);

    /**
     * 广告关闭回调。
     *
     * @param adLoader Ad 的加载者
     */
    void onClose(AdLoader adLoader);
}
