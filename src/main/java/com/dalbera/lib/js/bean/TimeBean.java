/*
 * Holds the single time value the page sends for formatting.
 */
package com.dalbera.lib.js.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TimeBean {

    @JSONField(name = "time")
    public long time;
}
