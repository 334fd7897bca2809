/*
 * JSON-mapped pair of a callback URL and an order number, using the same key names as
 * PayOrderNotify.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PayOrderRequest
{
    @JSONField(name = "callbackUrl")
    public String callbackUrl;

    @JSONField(name = "orderNo")
    public String orderNo;
}
