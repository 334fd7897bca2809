/*
 * A mod type's numeric id and name, read from the JSON keys id and name.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class ModItemTypeBean extends BaseBean {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;
}
