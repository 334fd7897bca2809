/*
 * Wraps one update-check response item, mapping its JSON "game" object onto a
 * VSCheckUpdateForLightPlayItemBean through fastjson.
 */
package com.dalbera.plugin.virtual_space.ui.bean.response.check;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

public class CheckUpdateItemBean extends BaseBean {
    @JSONField(name = "game")
    public VSCheckUpdateForLightPlayItemBean game;
}
