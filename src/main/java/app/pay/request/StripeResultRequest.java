/*
 * Object request that looks up a Stripe order's result by order number; it shares the
 * StripeOrderResultBean type with PayssionResultRequest.
 */
package app.pay.request;

import com.dalbera.plugin.lib.pay.bean.StripeOrderResultBean;

import request.ObjectRequest;

public class StripeResultRequest extends ObjectRequest<StripeOrderResultBean> {

    public void setOrderNo(String orderNo) {
        params.orderNo = orderNo;
    }

    @Override
    public String getPath() {
        return "order/stripe/result";
    }
}
