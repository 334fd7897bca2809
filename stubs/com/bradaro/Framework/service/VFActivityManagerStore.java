// Stand-in for the virtualization engine's activity manager service. Its broadcasts to virtual apps
// are sent in the host, where the receivers the engine registered for them hear them.
package com.bradaro.Framework.service;

import android.content.Intent;

import app.loader.AppContextHolder;

public class VFActivityManagerStore {
    private static final VFActivityManagerStore sInstance = new VFActivityManagerStore();

    public static final Companion companion = new Companion();

    public void sendBroadcast(Intent intent) {
        AppContextHolder.get().getContext().sendBroadcast(intent);
    }

    public static final class Companion {
        public VFActivityManagerStore getInstance() {
            return sInstance;
        }
    }
}
