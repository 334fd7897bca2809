/*
 * A category entry read from JSON; buildAdBean turns it into an AdBean carrying its name, type and
 * id.
 */
package com.dalbera.lib.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.bean.BaseBean;

/**
 * @描述: 新分类单个数据
 */
public class GameCategoryNewItemBean extends BaseBean {

    @JSONField(name = "id")
    public int id = 0;

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "icon")
    public String icon = "";

    @JSONField(name = "type")
    public String type;

    public AdBean buildAdBean() {
        AdBean adBean = new AdBean();
        adBean.name = name;
        adBean.type = type;
        // icon is not copied, and the id becomes decimal text, so id 12 gives objId "12".
        adBean.objId = String.valueOf(id);
        return adBean;
    }
}
