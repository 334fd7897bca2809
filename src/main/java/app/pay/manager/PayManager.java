/*
 * Process-wide hub that is itself a PayCallback and forwards each result it receives to the
 * callbacks held in its inherited registry.
 */
package app.pay.manager;

import app.listener.registry.ListenerRegistry;
import app.pay.listener.PayCallback;

public class PayManager extends ListenerRegistry<PayCallback> implements PayCallback {

    private static volatile PayManager instance;

    private PayManager() {
    }

    public static PayManager getInstance() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // mean concurrent first calls still create a single instance.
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
        ListenerRegistry.forEachNonNull(listeners, new ListenerRegistry.ListenerVisitor<PayCallback>() {
            @Override
            public void visit(PayCallback payCallback) {
                payCallback.onPayResult(result);
            }
        });
    }
}
