package com.dalbera.plugin.user.bean.msg;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.util.ViewUtils;

/**
 * Comment reply message with an embedded user.
 */
public class MsgCommentReplyItemBean extends MsgItemBean {
    @JSONField(name = "commentId")
    public String commentId;

    @JSONField(name = "user")
    public UserInfoBean user;

    @JSONField(serialize = false)
    private SpannableStringBuilder ssb;

    /**
     * The text is built once and cached, so later changes to content or the locale are not
     * reflected. It is the tip text, a space, then the face-spanned content in grey.
     */
    public SpannableStringBuilder getContent() {
        if (ssb == null) {
            ssb = new SpannableStringBuilder();
            ssb.append(LibApplication.instance.getResources().getString(R.string.playmods_text_msg_center_comment_reply_content_tip));
            ssb.append(" ");
            ViewUtils.appendSpan(ssb, new ForegroundColorSpan(LibApplication.instance.getResources().getColor(R.color.color_text_gray_2)), LibApplication.instance.toFaceSpannable(content));
        }
        return ssb;
    }

    /**
     * When the JSON has no user object, one is built from the flat fields. This happens once, and
     * later changes to those fields are not picked up.
     */
    public UserInfoBean getUser() {
        if (user == null) {
            user = new UserInfoBean();
            user.userId = userId;
            user.nickName = nickName;
            user.headIcon = headIcon;
        }
        return user;
    }
}
