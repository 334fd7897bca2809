package app.msg.listener;

import com.dalbera.lib.fcm.bean.MsgItemBean;

/**
 * 消息更新回调接口
 */
public interface MessageCallback {

    /**
     * 列表数据变更通知
     */
    void onMessagesChanged();

    /**
     * 新消息通知
     *
     * @param bean 消息实体
     */
    void onMessageReceived(MsgItemBean bean);

    /**
     * 消息已读通知
     *
     * @param msgId 已读消息的唯一标识
     */
    void onMessageRead(String msgId);
}
