/*
 * A publisher record read from JSON. The JSON key id maps to the string field publisherId, and
 * both fields default to empty strings.
 */
package com.dalbera.lib.bean.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

/**
 * @描述: 游戏发行商数据
 */
public class GamePublisherBean extends BaseBean {

    @JSONField(name = "id")
    public String publisherId = "";

    @JSONField(name = "name")
    public String name = "";
}
