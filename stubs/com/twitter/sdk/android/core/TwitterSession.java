/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no public repository serves:
 * only the members the app calls. A signed-in Twitter user.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
