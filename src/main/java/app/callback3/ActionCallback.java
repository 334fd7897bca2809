/*
 * Declares a one-method callback, onDone, with no arguments or result.
 */
package app.callback3;

/**
 * 操作回调
 */
public interface ActionCallback {

    void onDone();

}
