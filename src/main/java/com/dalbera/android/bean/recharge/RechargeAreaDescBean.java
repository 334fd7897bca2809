/*
 * Holds one document string bound by fastjson to the JSON key document.
 */
package com.dalbera.android.bean.recharge;

import com.alibaba.fastjson.annotation.JSONField;

public class RechargeAreaDescBean {
    @JSONField(name = "document")
    public String document;
}
