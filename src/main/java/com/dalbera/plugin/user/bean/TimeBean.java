/*
 * A titled JSON item with a local colour int that fastjson leaves out when serialising.
 */
package com.dalbera.plugin.user.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class TimeBean extends BaseBean {
    @JSONField(name = "title")
    public String title = "";
    @JSONField(serialize = false)
    public int color = 0x26222222;
}
