package app.virtual.floating.callback;

/**
 * 标志位回调接口
 */
public interface FlagCallback {

    /**
     * 回调状态与标志位
     *
     * @param status 当前状态值
     * @param success 标志位
     */
    void onFlag(String status, boolean success);
}
