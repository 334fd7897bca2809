/*
 * Carries a game module's detail fields parsed from JSON, including its picture list; the JSON key
 * archiveName fills title. GameModuleItemBean builds on it.
 */
package com.dalbera.lib.game_module.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;

import game.module.model.GameModulePic;

import java.util.List;

public class GameModuleDetailBean extends BaseBean {

    @JSONField(name = "id")
    public String id;

    /**
     * 介绍
     */
    @JSONField(name = "description")
    public String description;

    /**
     * 文件大小
     */
    @JSONField(name = "fileSize")
    public long fileSize;

    /**
     * 存档名称
     */
    @JSONField(name = "archiveName")
    public String title;

    @JSONField(name = "createTime")
    public long createTime;

    @JSONField(name = "versionCode")
    public int versionCode;

    @JSONField(name = "picList")
    public List<GameModulePic> pics;


}
