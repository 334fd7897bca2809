/*
 * Map entry parsed by fastjson: a name, and an image URL read from the image key.
 */
package com.dalbera.archive.tk.bean.map;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class TkMapBean extends BaseBean {

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "image")
    public String url = "";
}
