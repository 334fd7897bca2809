/*
 * Holds one response for the home category strip: a paged ArrayDataBean of category items.
 */
package com.dalbera.android.bean.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.BaseDataBean;
import com.dalbera.lib.bean.EntityResponseBean;
import com.dalbera.lib.bean.game.GameCategoryNewItemBean;

/**
 * 首页游戏分类
 */
public class GameHomeCategoryData extends BaseDataBean {
    /**
     * The JSON name is fixed by fastjson to match the field name.
     */
    @JSONField(name = "mGameCategoryNewItemBeanList")
    public EntityResponseBean<ArrayDataBean<GameCategoryNewItemBean>> mGameCategoryNewItemBeanList;
}
