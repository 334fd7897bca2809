package com.dalbera.lib.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.msg.MsgReceiverBean;

import app.network.JsonParser;
import message.cache.MsgCacheManager;

/**
 * Hears Firebase Cloud Messaging: a pushed message (its data named as MsgReceiverBean's fields) is
 * shown as a notification and the unread counts are fetched anew.
 */
public class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        MsgReceiverBean bean = JsonParser.getInstance().parse(message.getData(), MsgReceiverBean.class);
        if (bean == null) {
            return;
        }
        LibApplication.instance.showPushMessage(bean);
        MsgCacheManager.getInstance().refresh(false);
    }
}
