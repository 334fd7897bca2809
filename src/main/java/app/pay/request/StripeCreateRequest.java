/*
 * Object request that creates a Stripe order for the id stored through setId, typed on
 * PayOrderRequest.
 */
package app.pay.request;

import app.pay.bean.PayOrderRequest;

import request.ObjectRequest;

public class StripeCreateRequest extends ObjectRequest<PayOrderRequest> {

    public void setId(String id) {
        params.id = id;
    }

    @Override
    public String getPath() {
        return "order/stripe/create";
    }
}
