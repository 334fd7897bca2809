package com.dalbera.plugin.lib.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/**
 * Google 支付结果的Bean
 */
public class PayResultBean extends BaseBean {

    /**
     * json
     */
    @JSONField(name = "json")
    public String json;

    /**
     * 订单号
     */
    @JSONField(name = "orderNo")
    public String orderNo;

    /**
     * productId
     */
    @JSONField(name = "productId")
    public String productId;

    /**
     * packageName
     */
    @JSONField(name = "packageName")
    public String packageName;

    /**
     * purchaseToken
     */
    @JSONField(name = "purchaseToken")
    public String purchaseToken;
}
