/*
 * Relays a payment result to a listener in another component: restoreState wraps the binder found
 * in the launch arguments as a PayResultListener proxy, and onPayFinished forwards the result to
 * it and then finishes the page.
 */
package app.pay.feedback;

import android.os.Bundle;
import android.os.IBinder;

import app.activity.launch.ActivityLauncher;
import app.pay.listener.PayResultListener;
import app.pay.view.PayPresenterView;
import app.ui.page.web.WebViewBasePresenter;

public class RemoteFeedbackProxy extends WebViewBasePresenter<PayPresenterView> implements PayResultListener {

    public PayResultListener remote;

    @Override
    public void restoreState(Bundle arguments) {
        super.restoreState(arguments);
        IBinder binder = ActivityLauncher.getBinder(arguments);
        if (binder != null) {
            remote = PayResultListener.Stub.asInterface(binder);
        }
    }

    @Override
    public void onPayFinished(boolean success) {
        // Any exception from the call, including the one thrown when remote was never set, is
        // swallowed so the page still finishes.
        try {
            remote.onPayFinished(success);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
