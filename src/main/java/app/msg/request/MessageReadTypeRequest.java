package app.msg.request;

import request.ObjectRequest;

/**
 * Marks messages read on the server; no local cache is touched here.
 */
public class MessageReadTypeRequest extends ObjectRequest<String> {

    /**
     * Sends no message type, so every type is marked read.
     */
    public static void markAllRead() {
        new MessageReadTypeRequest().execute();
    }

    public static void markReadByType(String messageType) {
        new MessageReadTypeRequest()
                .setMessageType(messageType)
                .execute();
    }

    public MessageReadTypeRequest() {
    }

    public MessageReadTypeRequest setMessageType(String messageType) {
        params.messageType = messageType;
        return this;
    }

    @Override
    public String getPath() {
        return "message/read/type";
    }
}
