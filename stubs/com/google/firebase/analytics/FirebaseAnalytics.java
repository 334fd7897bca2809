// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, served only by Google's own
// repository, not Maven Central): only the members the app calls. It keeps the user, the user
// properties and the events logged while collection is on, and writes each event to logcat (tag
// "FA") as the SDK's debug log does; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    private String userId;

    private final Map<String, String> userProperties = new HashMap<>();

    private final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            String event = "name=" + name + ", params=" + params;
            events.add(event);
            Log.v("FA", "Logging event: origin=app, " + event);
        }
    }
}
