/*
 * Holds the UI state for one ranking source tab: its fragment, the selected area, the area options
 * and the categories. type holds GOOGLE or PLAY_MODS. isPlayMods compares it exactly, so a null or
 * differently cased type counts as not PlayMods.
 */
package com.dalbera.android.bean.game.ranking;

import app.home.ranking.newpager.HomeRankPagerNewItemFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingTypeItemBean {

    public static final String TYPE_GOOGLE = "GOOGLE";

    public static final String TYPE_PLAYMODS = "PLAY_MODS";

    public HomeRankPagerNewItemFragment mHomeRankPagerNewItemFragment;

    public int areaIndex;

    /**
     * Area code and text start empty, so they are never null unless reassigned.
     */
    public String areaCode = "";
    public String areaText = "";
    public List<HomeRankingAreaItemBean> areaList = new ArrayList<>();

    public List<HomeRankingCategoryItemBean> categoryList = new ArrayList<>();

    public String title;

    public String type;

    public String getAreaCode() {
        return areaCode;
    }

    public boolean isPlayMods() {
        return TYPE_PLAYMODS.equals(type);
    }
}
