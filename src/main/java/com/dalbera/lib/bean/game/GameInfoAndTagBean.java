/*
 * Wraps one game list entry: the game, its publisher, tags, and optional ad, reservation and
 * category data, with a row view type set to content on construction. getTag and getType build
 * their display text once and keep the builders. Because of that, later edits to tags, category or
 * game do not change what they return. The null-safe getters substitute empty objects for missing
 * JSON values, and equality defers to GameInfo.equals.
 */
package com.dalbera.lib.bean.game;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.game.torsanor.TorsanorGameItem;

import java.util.ArrayList;
import java.util.List;

public class GameInfoAndTagBean extends BaseBean {

    public static final int VIEW_TYPE_CONTENT = 0;

    public static final int VIEW_TYPE_TITLE = 1;

    public static final int VIEW_TYPE_TORSANOR_GAME_LIST = 102;

    /**
     * 游戏
     */
    @JSONField(name = "game")
    public GameInfo game = new GameInfo();

    /**
     * 发行商
     */
    @JSONField(name = "publisher")
    public GamePublisherBean publisher = new GamePublisherBean();

    /**
     * 标签
     */
    @JSONField(name = "tagList")
    public List<GameTagInfo> gameTagList;

    /**
     * 广告信息
     */
    @JSONField(name = "adGameDetail")
    public AdBean adGameDetail;

    /**
     * 预约
     */
    @JSONField(name = "torsanorInfo")
    public TorsanorGameItem torsanorInfo;

    @JSONField(name = "category")
    public GameCategoryNewItemBean category;

    @JSONField(serialize = false)
    public StringBuilder tagBuilder;

    @JSONField(serialize = false)
    public StringBuilder typeBuilder;

    @JSONField(serialize = false)
    public boolean mSingle = true;

    @JSONField(serialize = false)
    public int index = -1;

    public GameInfoAndTagBean() {
        // Every instance starts as a content row; title and reservation-list rows need a later
        // setViewType call.
        setViewType(VIEW_TYPE_CONTENT);
    }

    public GameInfo getGame() {
        if (this.game == null) {
            this.game = new GameInfo();
        }
        return this.game;
    }

    public List<GameTagInfo> getGameTagList() {
        if (this.gameTagList == null) {
            // A missing tag list is replaced by one static empty list shared by every instance, so
            // callers must not add to the returned list.
            this.gameTagList = DEFAULT_TAG_LIST;
        }
        return this.gameTagList;
    }

    public GamePublisherBean getPublisher() {
        if (this.publisher == null) {
            this.publisher = new GamePublisherBean();
        }
        return this.publisher;
    }

    public CharSequence getTag() {
        // Builds the text once; later changes to gameTagList or category are not reflected.
        if (tagBuilder == null) {
            tagBuilder = new StringBuilder();
            int size = gameTagList == null ? 0 : gameTagList.size();
            // With no tags, falls back to the category name; if that is also missing or empty, the
            // result is an empty builder.
            if (size == 0) {
                if (category != null && !TextUtils.isEmpty(category.name)) {
                    tagBuilder.append(category.name);
                }
            } else {
                for (int index = 0; index < size; index++) {
                    GameTagInfo item = gameTagList.get(index);
                    tagBuilder.append(item.name);
                    // The separator goes only between names, so tags A, B and C give "A · B · C".
                    if (index < (size - 1)) {
                        tagBuilder.append(" · ");
                    }
                }
            }
        }
        return tagBuilder;
    }

    public CharSequence getType() {
        if (typeBuilder == null) {
            typeBuilder = new StringBuilder();
            // A null game returns the empty builder, which is already cached, so setting a game
            // later still yields empty text.
            if (game == null) {
                return typeBuilder;
            }
            // Prefers subName over appTypeAlias and reads the fields directly rather than through
            // getSubName, so nothing is written into the game.
            if (!TextUtils.isEmpty(game.subName)) {
                typeBuilder.append(game.subName);
            } else if (!TextUtils.isEmpty(game.appTypeAlias)) {
                typeBuilder.append(game.appTypeAlias);
            }
        }
        return typeBuilder;
    }

    public void setGame(GameInfo game) {
        this.game = game;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses GameInfo.equals, which compares the game id and the version id; a null game makes
        // the result false.
        return game != null
                && (obj instanceof GameInfoAndTagBean)
                && game.equals(((GameInfoAndTagBean) obj).game);
    }

    private static final List<GameTagInfo> DEFAULT_TAG_LIST = new ArrayList<>();
}
