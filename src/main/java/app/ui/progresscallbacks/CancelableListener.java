/*
 * Pair of callbacks, one when an operation begins and one when it is cancelled.
 */
package app.ui.progresscallbacks;

public interface CancelableListener {
    void onBegin();

    void onCancel();
}
