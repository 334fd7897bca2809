/*
 * A tag read from JSON, or built from a name alone. buildAdBean turns it into an AdBean marked
 * through setTagType.
 */
package com.dalbera.lib.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.bean.BaseBean;

public class GameTagInfo extends BaseBean {

    public static final String CODE_CATEGORY = "category";

    /**
     * 标签id
     */
    @JSONField(name = "id")
    public int id = 0;

    /**
     * 标签名
     */
    @JSONField(name = "name")
    public String name = "";


    public GameTagInfo() {
    }

    /**
     * Only the name is set and id stays 0, so buildAdBean would give objId "0".
     */
    public GameTagInfo(String tagName) {
        name = tagName;
    }

    public AdBean buildAdBean() {
        AdBean adBean = new AdBean();
        adBean.setTagType();
        adBean.name = name;
        adBean.objId = String.valueOf(id);
        return adBean;
    }
}
