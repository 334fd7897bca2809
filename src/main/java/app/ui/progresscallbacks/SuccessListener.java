/*
 * Two callbacks: one for the preparation step and one on success.
 */
package app.ui.progresscallbacks;

public interface SuccessListener {
    void onPrepare();

    void onSuccess();
}
