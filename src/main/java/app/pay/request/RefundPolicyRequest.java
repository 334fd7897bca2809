/*
 * Object request with no parameters of its own that fetches the refund policy, typed on
 * FeedbackInfo.
 */
package app.pay.request;

import app.pay.bean.FeedbackInfo;

import request.ObjectRequest;

public class RefundPolicyRequest extends ObjectRequest<FeedbackInfo> {
    @Override
    public String getPath() {
        return "order/refund_policy";
    }
}
