/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no public repository serves:
 * only the members the app calls. The OAuth token and secret of a session.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
