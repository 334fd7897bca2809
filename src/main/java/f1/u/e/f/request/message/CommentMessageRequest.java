/*
 * Paged request for comment reply messages at message/comment; paging comes from PagedRequest.
 */
package f1.u.e.f.request.message;

import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import request.PagedRequest;

/**
 * 获取消息助手--回复
 */
public class CommentMessageRequest extends PagedRequest<MsgCommentReplyItemBean> {

    @Override
    public String getPath() {
        return "message/comment";
    }
}
