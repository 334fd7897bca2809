/*
 * Single-method callback that delivers a payment result, as a string, to whoever registers it.
 */
package app.pay.listener;

public interface PayCallback {

    public void onPayResult(String result);
}
