/*
 * Holds one received message as fastjson parses it, each field bound to the JSON key of the same
 * name. The id arrives both as the int msgId and as the string msgIdStr, and time is a long whose
 * unit the code does not fix.
 */
package com.dalbera.lib.bean.msg;

import com.alibaba.fastjson.annotation.JSONField;

public class MsgReceiverBean {
    @JSONField(name = "msgId")
    public int msgId;
    @JSONField(name = "msgIdStr")
    public String msgIdStr;
    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "notifyTitle")
    public String notifyTitle;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "notifyContent")
    public String notifyContent;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "time")
    public long time;
    @JSONField(name = "isRead")
    public boolean isRead;

    @JSONField(name = "msgType")
    public String msgType;
}
