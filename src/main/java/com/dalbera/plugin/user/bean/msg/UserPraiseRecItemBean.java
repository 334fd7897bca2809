/*
 * Praise notification item parsed from JSON, with a comment id and a nested UserInfoBean. Its
 * display line is built lazily: the praise tip, a space, then the face-spanned content in grey.
 */
package com.dalbera.plugin.user.bean.msg;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.plugin.user.R;
import com.dalbera.plugin.user.bean.UserInfoBean;

import app.util.ViewUtils;

public class UserPraiseRecItemBean extends MsgItemBean {
    @JSONField(name = "commentId")
    public String commentId;

    @JSONField(name = "user")
    public UserInfoBean user;

    /**
     * Cache for getContent; not serialised.
     */
    @JSONField(serialize = false)
    private SpannableStringBuilder ssb;

    /**
     * Built once and cached as the tip text, a space, then the face-spanned content in grey. Later
     * changes to content or the locale do not show.
     */
    public SpannableStringBuilder getContent() {
        if (ssb == null) {
            ssb = new SpannableStringBuilder();
            ssb.append(LibApplication.instance.getResources().getString(R.string.playmods_text_msg_center_praise_rec_content_tip));
            ssb.append(" ");
            ViewUtils.appendSpan(ssb, new ForegroundColorSpan(LibApplication.instance.getResources().getColor(R.color.color_text_gray_2)), LibApplication.instance.toFaceSpannable(content));
        }
        return ssb;
    }

    /**
     * Never returns null. A missing user is replaced by a new UserInfoBean, stored so later calls
     * return the same object. Its fields keep their defaults, so userId is empty and nickName is
     * null.
     */
    public UserInfoBean getUser() {
        if (user == null) {
            user = new UserInfoBean();
        }
        return user;
    }
}
