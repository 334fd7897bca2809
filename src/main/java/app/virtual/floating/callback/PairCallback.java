package app.virtual.floating.callback;

/**
 * 双值回调接口
 */
public interface PairCallback {

    /**
     * 回调两个字符串值
     *
     * @param first 第一个值
     * @param second 第二个值
     */
    void onPair(String first, String second);
}
