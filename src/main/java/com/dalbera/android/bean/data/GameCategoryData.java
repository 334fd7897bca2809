/*
 * Groups three category screen responses, each in its own EntityResponseBean. Game and app
 * categories come as ArrayDataBean pages; hot categories come as a plain list.
 */
package com.dalbera.android.bean.data;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

import java.util.List;

/**
 * 游戏分类
 */
public class GameCategoryData extends BaseDataBean {
    public EntityResponseBean<ArrayDataBean<GameCategoryNewItemBean>> gameCategoryList;

    public EntityResponseBean<ArrayDataBean<GameCategoryNewItemBean>> appCategoryList;

    public EntityResponseBean<List<GameCategoryNewItemBean>> hotCategoryItemList;
}
