/*
 * Wraps one comment with its author, the user it replies to and a star rating, all read by
 * fastjson. Each object field starts as an empty instance. The setters accept null, and the
 * getters then replace a null with a new empty object, so callers can chain calls without null
 * checks.
 */
package com.dalbera.android.bean.game.comment;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.lib.bean.BaseBean;
import com.dalbera.lib.bean.comment.CommentBean;
import com.dalbera.plugin.user.bean.UserInfoBean;

public class CommentItemBean extends BaseBean {

    @JSONField(name = "comment")
    public CommentBean comment = new CommentBean();

    @JSONField(name = "commentUser")
    public UserInfoBean commentUser = new UserInfoBean();

    @JSONField(name = "beRepliedUser")
    public UserInfoBean beRepliedUser = new UserInfoBean();

    /**
     * Stays 0 when the JSON has no star key.
     */
    @JSONField(name = "star")
    public float star = 0;

    public UserInfoBean getBeRepliedUser() {
        if (this.beRepliedUser == null) {
            this.beRepliedUser = new UserInfoBean();
        }
        return beRepliedUser;
    }

    public CommentBean getComment() {
        if (this.comment == null) {
            this.comment = new CommentBean();
        }
        return comment;
    }

    public UserInfoBean getCommentUser() {
        if (this.commentUser == null) {
            this.commentUser = new UserInfoBean();
        }
        return commentUser;
    }

    /**
     * Goes through getComment, so a null comment is first replaced by a new CommentBean and its
     * view type is returned.
     */
    @Override
    public int getViewType() {
        return getComment().getViewType();
    }

    public void setBeRepliedUser(UserInfoBean beRepliedUser) {
        this.beRepliedUser = beRepliedUser;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public void setCommentUser(UserInfoBean commentUser) {
        this.commentUser = commentUser;
    }
}
