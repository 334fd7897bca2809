/*
 * Static factories turn game, ad, article, compilation and order data into rows for a list. Each
 * call creates a fresh HomeItemBean and stores one payload in a field inherited through
 * GameDiscoverItemBean. Most calls also set a title in name, and many tag the row with one of the
 * view-type codes below through setViewType. Passed-in lists are stored by reference, so later
 * changes to them show through the row. The article and collection builders read bundled JSON
 * assets through FileUtils.readAssetJsonList on every call and set no view type, leaving whatever
 * the parent starts with.
 */
package com.dalbera.android.bean.home;

import com.dalbera.android.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.ad.AdType;
import com.dalbera.android.bean.donate.OrderDonateBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.article.bean.ArticleItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.util.FileUtils;

import java.util.List;

public class HomeItemBean extends GameDiscoverItemBean {

    /**
     * View-type codes; the values are not contiguous (2 to 9, 22, 101, 102, 1000, 1002), so a new
     * code must avoid every one of them rather than just take the next number.
     */
    public static final int TYPE_4BTN_LIST = 2;
    public static final int TYPE_HOME8_LIST = 3;
    /**
     * 横向游戏列表
     */
    public static final int TYPE_GAME_COVER_LIST = 4;
    /**
     * 横向游戏列表
     */
    public static final int TYPE_GAME_LIST = 5;
    public static final int TYPE_ARTICLE_LIST = 6;
    public static final int TYPE_GAME_SINGLE = 7;

    /**
     * 窗口广告
     */
    public static final int TYPE_IMAGE_CAROUSE = 8;

    public static final int TYPE_RECOMMEND_TITLE = 9;

    public static final int TYPE_TORSANOR_GAME_LIST = 102;
    public static final int TYPE_HOME_BANNER = 101;

    /**
     * 专辑列表
     */
    public static final int TYPE_COMPILATIONS_LIST = 1000;

    public static final int TYPE_DONATION_RANKING = 1002;

    /**
     * 推广订单列表
     */
    public static final int TYPE_ORDER_PROPAGANDA = 22;

    public static HomeItemBean buildHome4BtnList(List<AdBean> home4btnList) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.home4btnList = home4btnList;
        homeItemBean.setViewType(TYPE_4BTN_LIST);
        return homeItemBean;
    }

    /**
     * The title comes from a string resource, so LibApplication.instance must already be set. type
     * holds the name of the AdType.area constant and objValue a fixed tag, while gameSingleBean is
     * carried on the title row.
     */
    public static HomeItemBean buildRecommendTitle(GameInfoAndTagBean gameSingleBean) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.name = LibApplication.instance.getString(R.string.playmods_text_game_search_recommend_title);
        homeItemBean.type = AdType.area.name();
        homeItemBean.objValue = "home-unlimited-streaming";
        homeItemBean.setViewType(TYPE_RECOMMEND_TITLE);
        homeItemBean.gameSingleBean = gameSingleBean;
        return homeItemBean;
    }

    public static HomeItemBean buildHome8Info(List<GameInfoAndTagBean> gameInfoAndTagBeanList) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.setViewType(TYPE_HOME8_LIST);
        homeItemBean.name = "Editors’ Choice games";
        homeItemBean.gameInfoAndTagBeanList = gameInfoAndTagBeanList;
        return homeItemBean;
    }

    /**
     * The same list object goes into both downloadGameList and gameInfoAndTagBeanList, so code
     * reading either field sees one shared list.
     */
    public static HomeItemBean buildHomeHorizontalCoverList(List<GameInfoAndTagBean> downloadGameList) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.setViewType(TYPE_GAME_COVER_LIST);
        homeItemBean.name = "Recommended for you";
        homeItemBean.downloadGameList = downloadGameList;
        homeItemBean.gameInfoAndTagBeanList = downloadGameList;
        return homeItemBean;
    }

    /**
     * Sets the same view type as buildHome8Info (TYPE_HOME8_LIST); only the title differs.
     */
    public static HomeItemBean buildHomeHorizontalList(List<GameInfoAndTagBean> gameInfoAndTagBeanList) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.setViewType(TYPE_HOME8_LIST);
        homeItemBean.name = "Popular games in Last 24 Hours";
        homeItemBean.gameInfoAndTagBeanList = gameInfoAndTagBeanList;
        return homeItemBean;
    }


    /**
     * Keeps only the first parsed article; subList(0, 1) is a view backed by the parsed list and
     * throws IndexOutOfBoundsException if the asset holds no entries.
     */
    public static HomeItemBean buildHomeArticleList1() {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.name = "Article";
        List<ArticleItemBean> articleList = FileUtils.readAssetJsonList(DalberaApplication.instance2, "article_list.json", ArticleItemBean.class);
        articleList = articleList.subList(0,1);
        homeItemBean.articleList = articleList;
        return homeItemBean;
    }

    /**
     * Works like the first article builder but keeps two entries, so the asset must hold at least
     * two; for example, a one-entry file makes subList(0, 2) throw.
     */
    public static HomeItemBean buildHomeArticleList2() {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.name = "Article 2";
        List<ArticleItemBean> articleList = FileUtils.readAssetJsonList(DalberaApplication.instance2, "article_list.json", ArticleItemBean.class);
        articleList = articleList.subList(0,2);
        homeItemBean.articleList = articleList;
        return homeItemBean;
    }

    /**
     * Keeps every parsed article with no trimming.
     */
    public static HomeItemBean buildHomeArticleList3() {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.name = "Article 33333";
        homeItemBean.articleList = FileUtils.readAssetJsonList(DalberaApplication.instance2, "article_list.json", ArticleItemBean.class);
        return homeItemBean;
    }


    public static HomeItemBean buildHomeImageCarouselList(List<AdBean> homeImageCarouselList) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.homeImageCarouselList = homeImageCarouselList;
        homeItemBean.setViewType(TYPE_IMAGE_CAROUSE);
        return homeItemBean;
    }

    public static HomeItemBean buildSingle(GameInfoAndTagBean gameSingleBean) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.setViewType(TYPE_GAME_SINGLE);
        homeItemBean.gameSingleBean = gameSingleBean;
        return homeItemBean;
    }

    /**
     * Copies the source bean's title and takes the first entry of its downloadGameList as the
     * single game; an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public static HomeItemBean buildSingle(GameDiscoverItemBean bean) {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.setViewType(TYPE_GAME_SINGLE);
        homeItemBean.name = bean.name;
        homeItemBean.gameSingleBean = bean.downloadGameList.get(0);
        return homeItemBean;
    }

    /**
     * Reads topic_list.json into CompilationsItem objects on each call; TYPE_COMPILATIONS_LIST is
     * not set here.
     */
    public static HomeItemBean buildHomeTopicList() {
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.name = "Collection";
        homeItemBean.compilationsList = FileUtils.readAssetJsonList(DalberaApplication.instance2, "topic_list.json", CompilationsItem.class);
        return homeItemBean;
    }

    public static HomeItemBean buildHomeOrderPropagandaList(List<OrderDonateBean> bean){
        HomeItemBean homeItemBean = new HomeItemBean();
        homeItemBean.orderPropagandaList = bean;
        homeItemBean.setViewType(TYPE_ORDER_PROPAGANDA);
        return homeItemBean;
    }

}
