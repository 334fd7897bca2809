/*
 * Broadcast receiver that reports a Twitter tweet-composer upload result to TwitterManager. The
 * upload-success action shows share success, and any other action, including null, shows failure.
 */
package com.dalbera.plugin.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.login.TwitterManager;

public class TwitterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from the intent or TwitterManager is caught and dropped, so onReceive
        // never throws.
        try {
            String action = intent.getAction();
            if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(action)) {
                TwitterManager.getInstance().showShareSuccess();
            } else {
                TwitterManager.getInstance().showShareFailed();
            }
        } catch (Exception e) {

        }
    }
}
