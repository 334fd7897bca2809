/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, served only by Google's
 * own repository, not Maven Central): only the members the app calls. A message as it arrives: its data
 * payload is the string values of the bundle it is made from.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
