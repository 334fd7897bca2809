/*
 * Two-outcome callback contract with separate success and failure notifications.
 */
package app.callback5;

public interface DualCallback {

    void onSucceed();

    void onFail();

}
