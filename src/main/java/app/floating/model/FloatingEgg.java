/*
 * Egg record that fastjson maps from JSON through the JSONField names, and that EggDetailDialog
 * shows. Its text getters go through StringUtils.emptyIfNullOrEmpty, while id and image have no
 * getter and are read as fields.
 */
package app.floating.model;

import com.alibaba.fastjson.annotation.JSONField;

import app.util.StringUtils;

public class FloatingEgg {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "triggerLocation")
    public String triggerLocation;

    @JSONField(name = "eggContent")
    public String eggContent;

    @JSONField(name = "image")
    public String image;

    @JSONField(name = "nickName")
    public String nickName;

    public String getEggContent() {
        return StringUtils.emptyIfNullOrEmpty(eggContent);
    }

    public String getNickName() {
        return StringUtils.emptyIfNullOrEmpty(nickName);
    }

    public String getTriggerLocation() {
        return StringUtils.emptyIfNullOrEmpty(triggerLocation);
    }
}
