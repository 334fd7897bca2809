/*
 * Envelope exchanged with the page: code selects the module, data is the payload string, and the
 * JSON key return fills needReturn.
 */
package com.dalbera.lib.js;

import com.alibaba.fastjson.annotation.JSONField;

public class JsActionBean {

    /**
     * code
     */
    @JSONField(name = "code")
    public String code;

    /**
     * 数据
     */
    @JSONField(name = "data")
    public String data;

    /**
     * 同步异步
     */
    @JSONField(name = "sync")
    public boolean sync;

    /**
     * 是否需要返回
     */
    @JSONField(name = "return")
    public boolean needReturn;

}
