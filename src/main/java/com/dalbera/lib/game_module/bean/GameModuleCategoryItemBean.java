/*
 * Holds one category's id and name, read from JSON fields of the same names.
 */
package com.dalbera.lib.game_module.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class GameModuleCategoryItemBean extends BaseBean {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name")
    public String name;

}
