/*
 * Models one message row shared by official, system, reply and like messages, adding message
 * fields to AdBean and keying view holders by message id.
 */
package com.dalbera.lib.fcm.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.ad.AdBean;

public class MsgItemBean extends AdBean {

    /**
     * Marked serialize=false, so it can be filled from JSON but is left out when the bean is
     * written back.
     */
    @JSONField(serialize = false)
    public String msgType;

    /*---------- 公共字段 -----------*/

    /**
     * 消息id
     */
    @JSONField(name = "msgId")
    public String msgId;

    /**
     * userId
     */
    @JSONField(name = "userId")
    public String userId = "";

    /**
     * Like msgType, it is read when parsing but never written out.
     */
    @JSONField(serialize = false)
    public String msgContent;

    /**
     * 接收方userId集合
     */
    @JSONField(name = "receiverUserId")
    public String receiverUserId;

    /**
     * 是否已读
     */
    @JSONField(name = "readFlag")
    public boolean isRead;

    /*---------- 官方消息/系统消息 关联表字段 -----------*/

    /**
     * 推送标题
     */
    @JSONField(name = "pushTitle")
    public String pushTitle;

    /**
     * 消息标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 消息图标(官方消息用)
     */
    @JSONField(name = "icon")
    public String icon;

    /*---------- 官方消息/系统消息 关联表字段 -----------*/

    /*---------- 回复消息/收赞消息 关联表字段 -----------*/

    /**
     * 用户头像(回复消息/收赞消息)
     */
    @JSONField(name = "headIcon")
    public String headIcon;

    /**
     * 用户昵称(回复消息/收赞消息)
     */
    @JSONField(name = "nickName")
    public String nickName;

    /*---------- 回复消息/收赞消息 关联表字段 -----------*/

    @Override
    public String getHolderMapKey() {
        // Holder lookups use msgId, so two items with the same id share one key and a null id
        // gives a null key.
        return msgId;
    }

    public String getTitle() {
        // Prefers pushTitle when it is non-empty; with pushTitle "" and title "Hi" the result is
        // "Hi".
        return TextUtils.isEmpty(pushTitle) ? title : pushTitle;
    }


}
