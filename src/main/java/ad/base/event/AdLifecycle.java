package ad.base.event;

import android.app.Activity;

/**
 * AD 的基本感知接口。
 */
public interface AdLifecycle {

    /**
     * 展示广告。
     * @param activity 显示广告的 activity
     */
    void show(Activity activity);

    /**
     * 如果广告已准备好就直接显示，否则加载广告。
     * @param activity 显示广告的 activity
     */
    void showIfReady(Activity activity);

    /**
     * Must run before show, which otherwise fails because no activity is set.
     */
    void init(Activity activity, String adUnitId, AdEventHandler listener);

    void onDestroy();
}
