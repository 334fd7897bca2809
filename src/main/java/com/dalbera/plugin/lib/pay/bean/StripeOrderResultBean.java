/*
 * Holds an order outcome that fastjson maps from JSON; state takes one of the three constants
 * below, and it sits beside a separate boolean flag and the account info.
 */
package com.dalbera.plugin.lib.pay.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.plugin.user.bean.UserInfoBean;

/**
 * 支付后的订单结果
 */
public class StripeOrderResultBean extends BaseBean {

    /**
     * Nothing here derives paySuccessFlag from state, so the two are read independently.
     */
    public static final int TYPE_PAY_SUCCESS = 1;

    public static final int TYPE_NO_PAY = 0;

    /**
     * Failure is negative, so the order runs fail < unpaid < paid.
     */
    public static final int TYPE_PAY_FAIL = -1;

    /**
     * 账户信息
     */
    @JSONField(name = "userInfo")
    public UserInfoBean userInfo;

    /**
     * 支付成功标志
     */
    @JSONField(name = "paySuccessFlag")
    public boolean paySuccessFlag;


    /**
     * 订单的状态 -1 失败，0 未支付，1 支付成功
     */
    @JSONField(name = "state")
    public int state;

    /**
     * 支付时间
     */
    @JSONField(name = "payTime")
    public long payTime;

    /**
     * 创建时间
     */
    @JSONField(name = "createTime")
    public long createTime;
}
