package app.virtual.floating.callback;

import app.floating.model.FloatingObject;

/**
 * 数据结果回调。
 */
public interface DataCallback {

    /**
     * 回调结果数据
     *
     * @param data 结果数据
     */
    void onResult(FloatingObject data);
}
