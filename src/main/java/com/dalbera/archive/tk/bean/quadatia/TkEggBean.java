/*
 * Fastjson-mapped record whose five string fields match their JSON keys one to one and stay empty
 * strings when a key is absent.
 */
package com.dalbera.archive.tk.bean.quadatia;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class TkEggBean extends BaseBean {

    @JSONField(name = "id")
    public String id = "";

    @JSONField(name = "triggerLocation")
    public String triggerLocation = "";

    @JSONField(name = "eggContent")
    public String eggContent = "";

    @JSONField(name = "nickName")
    public String nickName = "";

    @JSONField(name = "image")
    public String image = "";
}
