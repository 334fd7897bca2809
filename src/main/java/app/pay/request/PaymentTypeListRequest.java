/*
 * Object request that fetches payment channels as a PayChannelList, sending the country stored
 * into params by setCountry.
 */
package app.pay.request;

import app.pay.bean.PayChannelList;

import request.ObjectRequest;

public class PaymentTypeListRequest extends ObjectRequest<PayChannelList> {

    public void setCountry(String country) {
        params.country = country;
    }

    @Override
    public String getPath() {
        return "order/paymentTypeList";
    }
}
