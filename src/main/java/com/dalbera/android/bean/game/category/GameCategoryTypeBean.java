/*
 * Holds one category tab read by fastjson: its id, name and filter code, plus two option lists of
 * GameSortTypeBean, one for app-type filters and one for sorting.
 */
package com.dalbera.android.bean.game.category;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GameCategoryTypeBean {

    @JSONField(name = "appTypeFilterList")
    public List<GameSortTypeBean> appTypeFilterList;

    @JSONField(name = "filterCode")
    public String filterCode;

    @JSONField(name = "sortingFilterList")
    public List<GameSortTypeBean> sortingFilterList;

    @JSONField(name = "tabId")
    public String tabId;

    @JSONField(name = "tabName")
    public String tabName;
}
