package app.msg.request;

import message.cache.MsgDispatcher;

import request.ObjectRequest;

public class MessageReadRequest extends ObjectRequest<String> {

    /**
     * 标记消息为已读
     * 
     * @param messageType 消息类型
     * @param msgId 消息ID
     */
    public static void markRead(String messageType, String msgId) {
        // 更新本地缓存状态
        if ("system".equals(messageType)) {
            MsgDispatcher.getSystemInstance().onMessageRead(msgId);
        } else if ("comment_praise".equals(messageType)) {
            MsgDispatcher.getPraiseInstance().onMessageRead(msgId);
        } else if ("comment_reply".equals(messageType)) {
            MsgDispatcher.getCommentReplyInstance().onMessageRead(msgId);
        }

        // 发送请求
        new MessageReadRequest()
                .setMsgId(msgId)
                .execute();
    }

    public MessageReadRequest() {
    }

    public MessageReadRequest setMsgId(String msgId) {
        params.msgId = msgId;
        return this;
    }

    @Override
    public String getPath() {
        return "message/read";
    }
}
