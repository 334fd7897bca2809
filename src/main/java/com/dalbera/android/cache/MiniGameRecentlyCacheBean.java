/*
 * Cache bean storing a list of MiniGameBean entries under the JSON key mini_recently_game_list;
 * the list starts null.
 */
package com.dalbera.android.cache;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.lib.cache.BaseCacheBean;

import java.util.List;

/**
 * 最近使用的游戏的缓存
 */
public class MiniGameRecentlyCacheBean extends BaseCacheBean {

    @JSONField(name="mini_recently_game_list")
    public List<MiniGameBean> mMiniGameRecentlyBeanList;
}
