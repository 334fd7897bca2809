/*
 * List request for message-center items at message/official.
 */
package f1.u.e.f.request.message;

import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

import request.ListRequest;

/**
 * 官方消息
 */
public class OfficialMessageRequest extends ListRequest<MsgCenterItemBean> {

    @Override
    public String getPath() {
        return "message/official";
    }

}
