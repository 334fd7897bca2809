/*
 * Holds one country option; the JSON key code fills id, and the JSON key name fills title.
 */
package com.dalbera.android.bean.game.ranking;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeRankingAreaItemBean {

    @JSONField(name = "code")
    public String id;

    @JSONField(name = "name")
    public String title;
}
