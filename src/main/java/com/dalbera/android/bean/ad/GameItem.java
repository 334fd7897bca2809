package com.dalbera.android.bean.ad;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The game an ad carries, shown beside the ad image.
 */
public class GameItem {

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "name")
    public String name;
}
