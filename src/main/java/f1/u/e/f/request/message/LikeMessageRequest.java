/*
 * Paged request for like records, read from message/like.
 */
package f1.u.e.f.request.message;

import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import request.PagedRequest;

/**
 * 获取消息助手--点赞
 */
public class LikeMessageRequest extends PagedRequest<UserPraiseRecItemBean> {

    @Override
    public String getPath() {
        return "message/like";
    }
}
