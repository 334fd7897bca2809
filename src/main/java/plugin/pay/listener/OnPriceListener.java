package plugin.pay.listener;

import plugin.billing.bean.PriceResult;

/**
 * Told when the VIP prices are known, or could not be had.
 */
public interface OnPriceListener {

    void onPriceLoaded(PriceResult result);

    void onPriceFailed();
}
