package ad.base.listener;

import android.view.View;

/**
 * Ad 布局事件监听，主要针对二级页面 Ad Layout 的操作。
 */
public interface AdViewListener {

    /**
     * 当广告未拿到时请求广告。
     */
    void onRefresh();

    /**
     * 点击了广告的 item。
     *
     * @param view 广告 view
     */
    void onItemClick(View view);

    /**
     * Ad 已经有 view。
     *
     * @param view 广告 view
     */
    void onViewAttached(View view);

    /**
     * 当广告数据改变时回调。
     *
     * @param data 广告数据
     */
    void onDataChanged(Object data);
}
