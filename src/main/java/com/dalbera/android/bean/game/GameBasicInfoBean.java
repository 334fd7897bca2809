package com.dalbera.android.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/**
 * The few facts of a game shown before its detail page is opened.
 */
public class GameBasicInfoBean extends BaseBean {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "icon")
    public String icon;
}
