/*
 * Maps an advert entry from JSON. id, icon, gameName and the two times are typed Object, so
 * fastjson keeps whatever JSON type arrives for them.
 */
package com.dalbera.android.bean.data;

import com.alibaba.fastjson.annotation.JSONField;

public class SpaceAdvertBean {

    @JSONField(name = "id")
    public Object id;
    @JSONField(name = "gameId")
    public int gameId;
    @JSONField(name = "icon")
    public Object icon;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "gameName")
    public Object gameName;
    @JSONField(name = "createTime")
    public Object createTime;
    @JSONField(name = "updateTime")
    public Object updateTime;
}
