/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no public repository serves:
 * only the members the app calls. A failed or cancelled call.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
