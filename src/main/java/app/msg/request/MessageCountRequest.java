package app.msg.request;

import com.dalbera.lib.fcm.bean.MsgCacheBean;

import request.ObjectRequest;

/**
 * Fetches message counts from the "message/count" path as a cache bean.
 */
public class MessageCountRequest extends ObjectRequest<MsgCacheBean> {

    public MessageCountRequest() {
    }

    @Override
    public String getPath() {
        return "message/count";
    }
}
