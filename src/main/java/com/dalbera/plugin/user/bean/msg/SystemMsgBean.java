/*
 * System message item that copies a MsgItemBean's fields and lazily builds its display text.
 * Feedback replies show a notice followed by the content in grey.
 */
package com.dalbera.plugin.user.bean.msg;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.plugin.user.R;

import app.util.ViewUtils;

public class SystemMsgBean extends MsgItemBean {

    /**
     * Display text built by getContent; excluded from JSON output.
     */
    @JSONField(serialize = false)
    private SpannableStringBuilder ssb;

    /**
     * Copies the same eight fields as MsgCenterItemBean; other fields keep their defaults.
     */
    public static SystemMsgBean buildSystemMsgBean(MsgItemBean msgItemBean) {
        SystemMsgBean systemMsgBean = new SystemMsgBean();
        systemMsgBean.msgId = msgItemBean.msgId;
        systemMsgBean.objId = msgItemBean.objId;
        systemMsgBean.objValue = msgItemBean.objValue;
        systemMsgBean.type = msgItemBean.type;
        systemMsgBean.name = msgItemBean.name;
        systemMsgBean.pushTitle = msgItemBean.pushTitle;
        systemMsgBean.content = msgItemBean.content;
        systemMsgBean.time = msgItemBean.time;
        return systemMsgBean;
    }

    /**
     * Built once and cached, so later changes to content or the locale don't show. For a feedback
     * reply (isFeedbackReply from the base class), the notice string is followed directly by the
     * grey content, with no space. Any other message shows the content alone.
     */
    public SpannableStringBuilder getContent(){
        if (ssb == null){
            ssb = new SpannableStringBuilder();
            if (isFeedbackReply()){
                ssb.append(LibApplication.instance.getResources().getString(R.string.playmods_text_feedback_resp_notice));
                ViewUtils.appendSpan(ssb, new ForegroundColorSpan(LibApplication.instance.getResources().getColor(R.color.color_text_gray_2)),content);
            } else {
                ssb.append(content);
            }
        }
        return ssb;
    }
}
