package app.ads.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.app.LibApplication;

import app.util.Logger2;

/**
 * Tracks activities that come from outside the app's own packages.
 */
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityLifecycleObserver.class.getSimpleName();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The check relies on Activity.toString, which starts with the class name, such as
        // "com.dalbera.Foo@1a2b".
        String activityString = activity.toString();
        Logger2.infoChunked(TAG, "onResume-activityString", activityString);
        // Only activities from outside the app's own packages are passed on
        if (activityString.startsWith("com.dalbera")) {
            return;
        }
        // A foreign activity is added to the download floating manager when it is resumed and
        // removed again when it is destroyed.
        LibApplication.instance.addDownloadFloatingActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Every destroyed activity is removed here, including the app's own activities.
        LibApplication.instance.removeDownloadFloatingActivity(activity);
    }
}
