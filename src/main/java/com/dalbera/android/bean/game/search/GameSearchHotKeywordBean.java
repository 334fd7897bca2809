/*
 * Holds a search keyword with a type flag, read by fastjson: 1 marks hot and 2 marks new. The
 * default 0, or any other value, makes both checks return false.
 */
package com.dalbera.android.bean.game.search;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class GameSearchHotKeywordBean extends BaseBean {

    public static final int TYPE_HOT = 1;
    public static final int TYPE_NEW = 2;

    @JSONField(name = "name")
    public String name = "";

    @JSONField(name = "type")
    public int type = 0;

    public boolean isHot() {
        return TYPE_HOT == type;
    }

    public boolean isNew() {
        return TYPE_NEW == type;
    }
}
