/*
 * Thin static wrappers around Firebase Analytics: initAnalytics turns collection on and sets the
 * user ID and a channel user property, and the logging methods each build a one-entry Bundle and
 * send it as a named event. The logging methods get their FirebaseAnalytics instance from
 * LibApplication.instance, so that application object must already be set, while initAnalytics
 * uses the Context passed in.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalbera.lib.app.LibApplication;

public class AnalyticsUtil {

    /**
     * The channel property is the channel name from LibApplication, not the userId argument.
     */
    public static void initAnalytics(Context context, String userId){
        String channelName = LibApplication.instance.getChannelName();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(true);
        analytics.setUserId(userId);
        analytics.setUserProperty("channel",channelName);
    }

    public static void logEvent(String eventName,String paramValue) {
        Bundle bundle = new Bundle();
        bundle.putString(paramValue,paramValue);
        FirebaseAnalytics.getInstance(LibApplication.instance).logEvent(eventName,bundle);
    }
    public static void logEventWithValue(String eventName,String paramKey,String paramValue) {
        Bundle bundle = new Bundle();
        // Puts exactly one string parameter under the caller's key, so a key of source with value
        // home gives an event that carries source=home.
        bundle.putString(paramKey,paramValue);
        FirebaseAnalytics.getInstance(LibApplication.instance).logEvent(eventName,bundle);
    }

    public static void logTestEvent() {
        String paramKey = "test_key";
        String paramValue = "test click";
        String eventName = "test_event_1";
        Bundle bundle = new Bundle();
        bundle.putString(paramKey,paramValue);
        FirebaseAnalytics.getInstance(LibApplication.instance).logEvent(eventName,bundle);
    }

}
