/*
 * Holds one torsanor game entry that fastjson fills from JSON through the @JSONField keys. The
 * three groups of constants give the expected values of myStatus, status and state.
 */
package com.dalbera.lib.bean.game.torsanor;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.game.GameInfo;

/**
 * 游戏预约Item
 */
public class TorsanorGameItem extends GameInfo {

    /**
     * Values for myStatus; the field is a plain int, so nothing here rejects other numbers.
     */
    public static final int MY_STATUS_NOT_TORSANOR = 1;
    public static final int MY_STATUS_TORSANOR = 2;

    /**
     * Defaults to 0, which stays when the JSON has no appType key.
     */
    @JSONField(name = "appType")
    public int appType = 0;

    // icon
    @JSONField(name = "icon")
    public String icon;

    // 游戏Id
    @JSONField(name = "gameId")
    public int gameId;

    @JSONField(name = "name")
    public String name;

    // 预约时间
    @JSONField(name = "torsanorTime")
    public long torsanorTime;

    // 预约人数
    @JSONField(name = "torsanorNum")
    public int torsanorNum;

    // 开发者
    @JSONField(name = "publisher")
    public String publisher;

    public static final int GAME_STATUS_DISABLE = 1;
    public static final int GAME_STATUS_ENABLE = 2;

    // 状态 1 关闭 2 开启
    @JSONField(name = "status")
    public int status;


    /**
     * Values of state, from draft through torsanor to released.
     */
    public static final int STATE_DRAFT = 1;
    public static final int STATE_TORSANOR = 2;
    public static final int STATE_RELEASED = 3;

    // 游戏状态
    @JSONField(name = "state")
    public int state;

    // 我的预约状态 1 未预约 2 已预约
    @JSONField(name = "myStatus")
    public int myStatus;
}
