/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no public repository serves:
 * only the members the app calls. The sign-in client. There is no
 * Twitter here to ask, so authorize signs this device in at once: it issues a new OAuth token and
 * secret and hands the session to the callback; the app's server stand-in takes any such token. The
 * device's Twitter user keeps that token and secret (in the app's preferences), as Twitter answers
 * the same user's later sign-ins with the same ones.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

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
        SharedPreferences session = activity.getSharedPreferences("twitter_session", Context.MODE_PRIVATE);
        if (!session.contains("token")) {
            session.edit().putString("token", UUID.randomUUID().toString()).putString("secret", UUID.randomUUID().toString()).apply();
        }
        TwitterAuthToken token = new TwitterAuthToken(session.getString("token", null), session.getString("secret", null));
        callback.success(new Result<>(new TwitterSession(token)));
    }

    /**
     * The sign-in above ends without a page, so there is no page result to read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
