/*
 * One entry in an online game search result, read from JSON, which can be converted into the
 * GameInfoAndTagBean form. getGameInfoAndTagBean builds that view on its first call and returns
 * the same instance on every later call. The conversion copies name, subName, score, appType and
 * appTypeAlias into a new GameInfo, wraps the icon in a new VersionInfo and attaches the tag list
 * and category.
 */
package com.dalbera.lib.settings.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.bean.game.GameTagInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import java.util.List;

/**
 * 在线游戏，搜索全部的集合
 */
public class NetGameSearchItemBean extends BaseBean {

    /**
     * 应用id
     */
    @JSONField(name = "gameId")
    public String gameId;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "subName")
    public String subName;

    @JSONField(name = "icon")
    public String icon;

    @JSONField(name = "score")
    public float score;

    @JSONField(name = "appType")
    public int appType;

    @JSONField(name = "appTypeAlias")
    public String appTypeAlias;

    @JSONField(name = "category")
    public GameCategoryNewItemBean category;

    @JSONField(name = "tagList")
    public List<GameTagInfo> gameTagList;

    /**
     * Cache for getGameInfoAndTagBean; it stays null until the first call.
     */
    private GameInfoAndTagBean mGameInfoAndTagBean;

    /**
     * Changes made to the fields after the first call are not reflected in the cached bean. gameId
     * is not copied at all, and the tag list and category are shared by reference, not copied.
     */
    public GameInfoAndTagBean getGameInfoAndTagBean() {
        if (mGameInfoAndTagBean == null) {
            mGameInfoAndTagBean = new GameInfoAndTagBean();
            GameInfo gameInfo = new GameInfo();
            gameInfo.appType = appType;
            gameInfo.name = name;
            gameInfo.score = score;
            gameInfo.subName = subName;
            gameInfo.appTypeAlias = appTypeAlias;
            gameInfo.versionInfo = new VersionInfo();
            gameInfo.versionInfo.icon = this.icon;
            mGameInfoAndTagBean.game = gameInfo;
            mGameInfoAndTagBean.gameTagList = gameTagList;
            mGameInfoAndTagBean.category = category;
        }
        return mGameInfoAndTagBean;
    }

}
