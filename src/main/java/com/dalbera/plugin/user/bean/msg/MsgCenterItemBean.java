/*
 * Message center item built from a MsgItemBean by copying eight shared fields.
 */
package com.dalbera.plugin.user.bean.msg;

import com.dalbera.lib.fcm.bean.MsgItemBean;

public class MsgCenterItemBean extends MsgItemBean {
    /**
     * Only the listed fields are copied, as shallow references; any other fields stay at their
     * defaults. A null source throws NullPointerException.
     */
    public static MsgCenterItemBean buildMsgCenterItemBean(MsgItemBean msgItemBean) {
        MsgCenterItemBean msgCenterItemBean = new MsgCenterItemBean();
        msgCenterItemBean.msgId = msgItemBean.msgId;
        msgCenterItemBean.objId = msgItemBean.objId;
        msgCenterItemBean.objValue = msgItemBean.objValue;
        msgCenterItemBean.type = msgItemBean.type;
        msgCenterItemBean.name = msgItemBean.name;
        msgCenterItemBean.pushTitle = msgItemBean.pushTitle;
        msgCenterItemBean.content = msgItemBean.content;
        msgCenterItemBean.time = msgItemBean.time;
        return msgCenterItemBean;
    }
}
