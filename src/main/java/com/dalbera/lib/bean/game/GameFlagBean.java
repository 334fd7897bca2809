/*
 * Pairs a numeric tag with its display name. The only constructor takes both values, so there is
 * no no-argument constructor.
 */
package com.dalbera.lib.bean.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @描述: 游戏标识
 */
public class GameFlagBean {

    @JSONField(name = "tag")
    public int tag;

    @JSONField(name = "name")
    public String name;


    public GameFlagBean(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }
}
