package app.pay.manager;

import app.callback4.CollectionUtils;
import app.callback4.ItemCallback;
import app.core.config.listener.ListenerHolder;
import app.pay.listener.PayCallback;

/**
 * Singleton that fans each pay result out to every registered PayCallback; it is itself a
 * PayCallback so it can be passed wherever one is expected.
 */
public class PayManager extends ListenerHolder<PayCallback> implements PayCallback {

    private static volatile PayManager instance;

    private PayManager() {
    }

    public static PayManager getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onPayResult(final String result) {
        // The same result string goes to every listener in the holder's list.
        CollectionUtils.forEachItem(listeners, new ItemCallback<PayCallback>() {
            @Override
            public void accept(PayCallback payCallback) {
                payCallback.onPayResult(result);
            }
        });
    }
}
