/*
 * Pairs one ranking category pager fragment with its sort tabs; the sort list starts empty rather
 * than null.
 */
package com.dalbera.android.bean.game.ranking;

import app.home.ranking.newpager.HomeRankingGameNewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingCategoryItemBean {

    public HomeRankingGameNewPagerFragment mHomeRankingGameNewPagerFragment;

    public List<HomeRankingTypeSortItemBean> sortTypeList = new ArrayList<>();
}
