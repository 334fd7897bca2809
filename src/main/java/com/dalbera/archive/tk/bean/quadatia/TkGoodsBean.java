/*
 * Fastjson-mapped goods record of string fields named after their JSON keys, each an empty string
 * when the key is missing; TkFoodsBean extends it and adds a nested list.
 */
package com.dalbera.archive.tk.bean.quadatia;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class TkGoodsBean extends BaseBean {
    @JSONField(name = "id")
    public String id = "";

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "mapLocation")
    public String mapLocation = "";

    @JSONField(name = "building")
    public String building = "";

    @JSONField(name = "description")
    public String description = "";

    @JSONField(name = "nickName")
    public String nickName = "";

    @JSONField(name = "image")
    public String image = "";
}
