package ad.base.callback;

import android.view.View;

/**
 * Ad 事件回调接口。
 */
public interface AdEventCallback {

    /**
     * 广告点击回调。
     *
     * @param loaderCallback Ad 加载
     * @param view           展示的广告 View，用于适配可能需要 item click 点击的广告平台
     */
    void onClick(AdLoaderCallback loaderCallback, View view);

    /**
     * 广告展示时的回调。
     *
     * @param loaderCallback Ad 加载
     * @param view           展示的广告 View，用于适配可能需要 item click 点击的广告平台
     */
    void onShow(AdLoaderCallback loaderCallback, View view);

    /**
     * 广告关闭回调。
     *
     * @param loaderCallback Ad 加载
     */
    void onClose(AdLoaderCallback loaderCallback);
}
