/*
 * Object request that reports a purchase to the order/google/callback path. It carries the package
 * name, product id and purchase token, which each setter stores into params unchanged.
 */
package app.pay.request;

import request.ObjectRequest;

public class GoogleCallbackRequest extends ObjectRequest<String> {

    public void setPackageName(String packageName) {
        this.params.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.params.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.params.purchaseToken = purchaseToken;
    }

    @Override
    public String getPath() {
        return "order/google/callback";
    }
}
