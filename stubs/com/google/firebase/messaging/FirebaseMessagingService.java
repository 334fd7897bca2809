/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, served only by Google's
 * own repository, not Maven Central): only the members the app calls. The service an app extends to hear
 * incoming messages. A message is delivered as the SDK does it, by an intent with
 * the action com.google.firebase.MESSAGING_EVENT whose extras are the message data.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
