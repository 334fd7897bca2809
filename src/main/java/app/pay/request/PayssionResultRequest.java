/*
 * Object request that asks for an order's payment result by order number, typed on
 * StripeOrderResultBean even though its path is the payssion one.
 */
package app.pay.request;

import com.dalbera.plugin.lib.pay.bean.StripeOrderResultBean;

import request.ObjectRequest;

public class PayssionResultRequest extends ObjectRequest<StripeOrderResultBean> {

    public void setOrderNo(String orderNo) {
        params.orderNo = orderNo;
    }

    @Override
    public String getPath() {
        return "order/payssion/pay_result";
    }
}
