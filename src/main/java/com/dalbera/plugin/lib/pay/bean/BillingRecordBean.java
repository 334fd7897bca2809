package com.dalbera.plugin.lib.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/**
 * 交易订单概览
 */
public class BillingRecordBean extends BaseBean {

    /**
     * 交易结果的时间戳
     */
    @JSONField(name = "payTime")
    public long payTimestamp;

    /**
     * 订单号
     */
    @JSONField(name = "orderNo")
    public String orderNo;

    /**
     * 金额
     */
    @JSONField(name = "amount")
    public float amount;

    /**
     * 支付状态
     */
    @JSONField(name = "payState")
    public int payState;
}
