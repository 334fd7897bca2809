/*
 * Parses the page's payment result; isPaySuc is true only when status is exactly 1, so a missing
 * status, left at 0, counts as failure.
 */
package com.dalbera.lib.js.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class PayResultJsBean extends BaseBean {

    @JSONField(name = "status")
    public int status;

    public boolean isPaySuc() {
        return 1 == status;
    }
}
