/*
 * Empty Binder-backed listener that ignores every pay-finished notification it receives.
 */
package app.pay.listener;

public class DefaultPayResultListener extends PayResultListener.Stub {

    @Override
    public void onPayFinished(boolean isSuccess) {
        //none implements
    }
}
