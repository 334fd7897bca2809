/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no public repository serves:
 * only the members the app calls. The sign-in client. There is no
 * Twitter here to ask, so authorize signs this device in at once: it issues a new OAuth token and
 * secret and hands the session to the callback; the app's server stand-in takes any such token.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.UUID;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null || activity.isFinishing()) {
            callback.failure(new TwitterException("Authorization failed, activity is finishing."));
            return;
        }
        TwitterAuthToken token = new TwitterAuthToken(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        callback.success(new Result<>(new TwitterSession(token)));
    }

    /**
     * The sign-in above ends without a page, so there is no page result to read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
