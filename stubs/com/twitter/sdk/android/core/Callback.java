/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no public repository serves:
 * only the members the app calls. A sign-in result callback.
 */
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
