/*
 * JSON-mapped pair of an order number and a callback URL.
 */
package app.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PayOrderNotify
{
    @JSONField(name = "orderNo")
    public String orderNo;

    @JSONField(name = "callbackUrl")
    public String callbackUrl;
}
