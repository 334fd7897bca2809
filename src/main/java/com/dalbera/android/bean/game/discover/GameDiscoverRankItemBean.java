/*
 * Static factories build discover-page ranking entries for four combinations of source and kind.
 * Each one fills inherited fields of GameDiscoverRankBean with localized strings read through
 * LibApplication.instance, plus the given list. mTypeIndex selects the source (0 for the playmods
 * strings, 1 for Google Play) and mGameOrAppIndex selects the kind (0 game, 1 app). The list is
 * stored by reference, not copied. LibApplication.instance must be set before any factory runs.
 */
package com.dalbera.android.bean.game.discover;

import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

public class GameDiscoverRankItemBean extends GameDiscoverRankBean {

    /**
     * Google Play app entry: mTypeIndex 1, mGameOrAppIndex 1.
     */
    public static GameDiscoverRankItemBean buildGoogleApp(List<GameInfoAndTagBean> list) {
        GameDiscoverRankItemBean bean = new GameDiscoverRankItemBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play);
        bean.name = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play_app);
        bean.mTypeIndex = 1;
        bean.mGameOrAppIndex = 1;
        bean.gameInfoAndTagBeanList = list;
        return bean;
    }

    /**
     * Google Play game entry: mTypeIndex 1, mGameOrAppIndex 0.
     */
    public static GameDiscoverRankItemBean buildGoogleGame(List<GameInfoAndTagBean> list) {
        GameDiscoverRankItemBean bean = new GameDiscoverRankItemBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play);
        bean.name = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play_game);
        bean.mTypeIndex = 1;
        bean.mGameOrAppIndex = 0;
        bean.gameInfoAndTagBeanList = list;
        return bean;
    }

    /**
     * Playmods app entry: mTypeIndex 0, mGameOrAppIndex 1.
     */
    public static GameDiscoverRankItemBean buildPmTrendingApp(List<GameInfoAndTagBean> list) {
        GameDiscoverRankItemBean bean = new GameDiscoverRankItemBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods);
        bean.name = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods_app);
        bean.mTypeIndex = 0;
        bean.mGameOrAppIndex = 1;
        bean.gameInfoAndTagBeanList = list;
        return bean;
    }

    /**
     * Playmods game entry: mTypeIndex 0, mGameOrAppIndex 0.
     */
    public static GameDiscoverRankItemBean buildPmTrendingGame(List<GameInfoAndTagBean> list) {
        GameDiscoverRankItemBean bean = new GameDiscoverRankItemBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods);
        bean.name = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods_game);
        bean.mTypeIndex = 0;
        bean.mGameOrAppIndex = 0;
        bean.gameInfoAndTagBeanList = list;
        return bean;
    }
}
