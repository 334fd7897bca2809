package com.dalbera.android.bean.game.mini;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/**
 * An H5 mini game: opened by its url, counted by clickNum.
 */
public class MiniGameBean extends BaseBean {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "clickNum")
    public int clickNum;
}
