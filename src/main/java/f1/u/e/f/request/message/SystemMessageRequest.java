/*
 * Paged request for system messages at message/system.
 */
package f1.u.e.f.request.message;

import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

import request.PagedRequest;

/**
 * 获取系统消息
 */
public class SystemMessageRequest extends PagedRequest<SystemMsgBean> {

    @Override
    public String getPath() {
        return "message/system";
    }

}
