package ad.base.event;

/**
 * Ad 的事件监听。
 */
public interface AdEventHandler {

    /**
     * 广告事件 -> 广告加载成功。
     */
    void onAdLoaded();

    /**
     * 广告事件 -> 广告打开。
     */
    void onAdOpened();

    /**
     * 广告事件 -> 广告已奖励。
     */
    void onAdRewarded();

    /**
     * 广告事件 -> 广告关闭。
     */
    void onAdClosed();

    /**
     * 广告事件 -> 广告显示。
     */
    void onAdShowed();

    /**
     * 广告事件 -> 广告点击。
     */
    void onAdClicked();

    /**
     * 广告事件 -> 加载失败。
     */
    void onError();
}
