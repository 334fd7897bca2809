package plugin.pay.manager;

import com.dalbera.lib.bean.EntityResponseBean;

import app.pay.bean.PurchaseConfig;
import app.pay.request.ChargePointRequest;
import callback.CallbackDispatcher;
import plugin.billing.bean.PriceResult;
import plugin.pay.listener.OnPriceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP plans' prices (the server's charge points), fetched for whoever registers and kept once
 * known.
 */
public class PriceManager {

    private static final PriceManager INSTANCE = new PriceManager();

    private final List<OnPriceListener> listeners = new ArrayList<>();
    private PriceResult result;

    public static PriceManager getInstance() {
        return INSTANCE;
    }

    /**
     * The listener hears the prices now if they are known; otherwise they are fetched.
     */
    public void register(OnPriceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (result != null) {
            listener.onPriceLoaded(result);
            return;
        }
        new ChargePointRequest().withCallback(new CallbackDispatcher<PurchaseConfig>() {
            @Override
            public void onSuccess(EntityResponseBean<PurchaseConfig> bean) {
                super.onSuccess(bean);
                if (bean.data == null || bean.data.goodList == null || bean.data.goodList.isEmpty()) {
                    notifyFailed();
                    return;
                }
                result = new PriceResult(bean.data.goodList);
                for (OnPriceListener l : new ArrayList<>(listeners)) {
                    l.onPriceLoaded(result);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<PurchaseConfig> bean) {
                super.onFailure(bean);
                notifyFailed();
            }
        }).execute();
    }

    public void unregister(OnPriceListener listener) {
        listeners.remove(listener);
    }

    private void notifyFailed() {
        for (OnPriceListener l : new ArrayList<>(listeners)) {
            l.onPriceFailed();
        }
    }
}
