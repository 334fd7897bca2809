package com.dalbera.android.bean.game.discover;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.R;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.article.bean.ArticleItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One module of the discover and home feeds: a jump target (the AdBean fields) with the list that
 * fills it. Which list is set decides how the module is shown.
 */
public class GameDiscoverItemBean extends AdBean {

    @JSONField(name = "desc")
    public String desc;

    /**
     * Layout of a game module: style_1, style_2 or style_3.
     */
    @JSONField(name = "style")
    public String style;

    @JSONField(name = "gameItemList")
    public List<GameInfoAndTagBean> gameItemList;

    @JSONField(name = "downloadGameList")
    public List<GameInfoAndTagBean> downloadGameList;

    @JSONField(name = "torsanorGameList")
    public List<TorsanorGameItem> torsanorGameList;

    @JSONField(name = "compilationsList")
    public List<CompilationsItem> compilationsList;

    @JSONField(name = "articleList")
    public List<ArticleItemBean> articleList;

    @JSONField(name = "monthRankingList")
    public List<OrderDonateBean> monthRankingList;

    @JSONField(name = "overallRankingList")
    public List<OrderDonateBean> overallRankingList;

    /**
     * The games the module shows; taken from gameItemList on first use unless set directly.
     */
    @JSONField(serialize = false)
    public List<GameInfoAndTagBean> gameInfoAndTagBeanList;

    @JSONField(serialize = false)
    public GameInfoAndTagBean gameSingleBean;

    @JSONField(serialize = false)
    public List<AdBean> home4btnList;

    @JSONField(serialize = false)
    public List<AdBean> homeImageCarouselList;

    @JSONField(serialize = false)
    public List<OrderDonateBean> orderPropagandaList;

    /**
     * The "games you may like" area, shown above search results.
     */
    public static GameDiscoverItemBean buildRecommend() {
        GameDiscoverItemBean bean = new GameDiscoverItemBean();
        bean.name = LibApplication.instance.getString(R.string.playmods_text_game_search_recommend_title);
        bean.type = AdType.area.name();
        bean.objValue = "games-you-may-likes";
        return bean;
    }

    public List<GameInfoAndTagBean> getGameItemList() {
        if (gameInfoAndTagBeanList == null) {
            gameInfoAndTagBeanList = gameItemList != null ? gameItemList : new ArrayList<>();
        }
        return gameInfoAndTagBeanList;
    }

    public List<GameInfoAndTagBean> getGameInfoAndTagBeanList() {
        return getGameItemList();
    }

    public List<TorsanorGameItem> getTorsanorGameItemList() {
        if (torsanorGameList == null) {
            torsanorGameList = new ArrayList<>();
        }
        return torsanorGameList;
    }

    public List<CompilationsItem> getCompilationsList() {
        if (compilationsList == null) {
            compilationsList = new ArrayList<>();
        }
        return compilationsList;
    }
}
