/*
 * Holds the country choices for the ranking screen, read by fastjson: separate lists for Google
 * and pm sources, plus a default country code.
 */
package com.dalbera.android.bean.game.ranking;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeRankingAreaBean {

    @JSONField(name = "googleCountryList")
    public List<HomeRankingAreaItemBean> google;

    @JSONField(name = "defaultCountry")
    public String defaultCountry;

    @JSONField(name = "pmCountryList")
    public List<HomeRankingAreaItemBean> pm;
}
