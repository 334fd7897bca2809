package ad.dialog;

/**
 * 观看视频广告回调接口，用户确认观看广告时触发。
 */
public interface OnWatchVideoListener {
    /**
     * 用户确认观看广告回调
     * @throws NoSuchMethodException 传播异常
     */
    void onVideoConfirmed() throws NoSuchMethodException;
}
