package ad.base.callback;

import android.app.Activity;

/**
 * Ad 的加载者。
 */
public interface AdLoaderCallback {

    /**
     * 加载广告。
     *
     * @param activity 容器 Activity
     * @param adUnitId 广告 Id
     * @param callback 广告加载、展示的回调
     */
    void load(Activity activity, String adUnitId, AdEventCallback callback);

    /**
     * 取消广告加载。
     */
    void cancel();

    /**
     * 退出页面，资源销毁。
     */
    void onDestroy();
}
