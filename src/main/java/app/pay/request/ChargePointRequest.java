/*
 * Object request with no parameters of its own that fetches charge-point data, typed on
 * PurchaseConfig.
 */
package app.pay.request;

import app.pay.bean.PurchaseConfig;

import request.ObjectRequest;

public class ChargePointRequest extends ObjectRequest<PurchaseConfig> {
    @Override
    public String getPath() {
        return "order/chargePoint";
    }
}
