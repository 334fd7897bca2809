/*
 * Object request that creates an order on the payssion create path. Each setter copies one value
 * unchanged into the base request's params, so any field left unset keeps whatever value params
 * starts with. number is the only int among these fields; the rest are strings.
 */
package app.pay.request;

import app.pay.bean.PayOrderNotify;

import request.ObjectRequest;

public class PayssionCreateRequest extends ObjectRequest<PayOrderNotify> {

    public void setId(String id) {
        params.id = id;
    }

    public void setAndroidId(String androidId) {
        params.androidId = androidId;
    }

    @Override
    public String getPath() {
        return "order/payssion/create";
    }

    public void setRealPackageName(String pkg) {
        params.realPackageName = pkg;
    }

    public void setPaySource(String paySource) {
        params.paySource = paySource;
    }

    public void setNumber(int number) {
        params.number = number;
    }

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    public void setGaid(String gaid) {
        params.gaid = gaid;
    }

    public void setPmId(String pmId) {
        params.pmId = pmId;
    }

    public void setGoogleToken(String token) {
        params.googleToken = token;
    }
}
