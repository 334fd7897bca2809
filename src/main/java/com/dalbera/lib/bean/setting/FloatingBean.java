/*
 * Holds four int ids read from JSON, each bound by @JSONField to the key of the same spelling.
 */
package com.dalbera.lib.bean.setting;

import com.alibaba.fastjson.annotation.JSONField;

public class FloatingBean {
    @JSONField(name = "openId")
    public int openId;

    @JSONField(name = "opendId")
    public int opendId;

    @JSONField(name = "noticeId")
    public int noticeId;

    @JSONField(name = "contentBgId")
    public int contentBgId;
}
