package com.dalbera.android.bean.game.discover;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover ranking reply (PlayMods and Google Play lists of games and apps), and one ranking
 * section built from it: mTypeIndex picks the source (0 PlayMods, 1 Google Play), mGameOrAppIndex
 * the kind (0 game, 1 app).
 */
public class GameDiscoverRankBean extends BaseBean {

    @JSONField(name = "pmGameList")
    public List<GameInfoAndTagBean> pmGameList;

    @JSONField(name = "pmAppList")
    public List<GameInfoAndTagBean> pmAppList;

    @JSONField(name = "googleGameList")
    public List<GameInfoAndTagBean> googleGameList;

    @JSONField(name = "googleAppList")
    public List<GameInfoAndTagBean> googleAppList;

    @JSONField(serialize = false)
    public String mTitle;

    @JSONField(serialize = false)
    public String name;

    @JSONField(serialize = false)
    public int mTypeIndex;

    @JSONField(serialize = false)
    public int mGameOrAppIndex;

    @JSONField(serialize = false)
    public List<GameInfoAndTagBean> gameInfoAndTagBeanList;

    @JSONField(serialize = false)
    public List<GameDiscoverRankItemBean> gameDiscoverRankItemBeans = new ArrayList<>();

    /**
     * The PlayMods section: a card for its games and one for its apps, each only when it has any.
     */
    public static GameDiscoverRankBean buildPmBean(List<GameInfoAndTagBean> gameList, List<GameInfoAndTagBean> appList) {
        GameDiscoverRankBean bean = new GameDiscoverRankBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_playmods);
        bean.mTypeIndex = 0;
        if (gameList != null && !gameList.isEmpty()) {
            bean.gameDiscoverRankItemBeans.add(GameDiscoverRankItemBean.buildPmTrendingGame(gameList));
        }
        if (appList != null && !appList.isEmpty()) {
            bean.gameDiscoverRankItemBeans.add(GameDiscoverRankItemBean.buildPmTrendingApp(appList));
        }
        return bean;
    }

    /**
     * The Google Play section, built like buildPmBean.
     */
    public static GameDiscoverRankBean buildGoogleBean(List<GameInfoAndTagBean> gameList, List<GameInfoAndTagBean> appList) {
        GameDiscoverRankBean bean = new GameDiscoverRankBean();
        bean.mTitle = LibApplication.instance.getString(R.string.playmods_text_ranking_google_play);
        bean.mTypeIndex = 1;
        if (gameList != null && !gameList.isEmpty()) {
            bean.gameDiscoverRankItemBeans.add(GameDiscoverRankItemBean.buildGoogleGame(gameList));
        }
        if (appList != null && !appList.isEmpty()) {
            bean.gameDiscoverRankItemBeans.add(GameDiscoverRankItemBean.buildGoogleApp(appList));
        }
        return bean;
    }

    public List<GameInfoAndTagBean> getGameInfoAndTagBeanList() {
        if (gameInfoAndTagBeanList == null) {
            gameInfoAndTagBeanList = new ArrayList<>();
        }
        return gameInfoAndTagBeanList;
    }
}
