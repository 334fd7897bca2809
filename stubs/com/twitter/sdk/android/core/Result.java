/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core), which no public repository serves:
 * only the members the app calls. The value a successful call hands back.
 */
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
