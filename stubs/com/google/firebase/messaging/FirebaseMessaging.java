/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, served only by Google's
 * own repository, not Maven Central): only the members the app calls. There is no FCM server here: the
 * registration token is made once for this install and kept in its preferences, and topic
 * subscriptions are kept in the same place. Messages reach the app only through its
 * FirebaseMessagingService.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";

    private static FirebaseMessaging instance;

    private final SharedPreferences prefs;

    private FirebaseMessaging(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<String> getToken() {
        synchronized (this) {
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).apply();
            }
            return Tasks.forResult(token);
        }
    }

    public Task<Void> subscribeToTopic(String topic) {
        return changeTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return changeTopic(topic, false);
    }

    private synchronized Task<Void> changeTopic(String topic, boolean subscribe) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        Set<String> topics = new HashSet<>(prefs.getStringSet(KEY_TOPICS, new HashSet<String>()));
        if (subscribe) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
        prefs.edit().putStringSet(KEY_TOPICS, topics).apply();
        return Tasks.forResult(null);
    }
}
