/*
 * Holds one filter option as an id and label pair, read by fastjson.
 */
package com.dalbera.android.bean.game.category;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class GameSortTypeBean extends BaseBean {

    @JSONField(name = "id")
    public String id;

    /**
     * The label comes from the JSON key title, not name.
     */
    @JSONField(name = "title")
    public String name;
}
