/*
 * Keeps a process-wide list of live activities in creation order, fed by the lifecycle callbacks
 * it implements once registered with the Application. Creating an activity appends it, and
 * destroying one removes it and dismisses its dialogs. Resume and pause pass the activity to
 * EventReporter. getTopContext returns the newest tracked activity, or the application when none
 * is left. finishAll finishes every tracked activity and empties the list.
 */
package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.ui.helper.DialogManager;
import app.ui.stats.EventReporter;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityStack.class.getSimpleName();
    /**
     * volatile so that the double-checked getInstance never hands out a partly built object.
     */
    private static volatile ActivityStack instance;

    /**
     * Plain unsynchronized list, so it is changed only by the lifecycle callbacks and finishAll.
     */
    private List<Activity> activities = new ArrayList<>();

    private ActivityStack() {

    }


    public static final ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void finishAll() {
        try {
            Iterator<Activity> it = activities.iterator();
            while (it.hasNext()) {
                Activity activity = it.next();
                // Removing through the iterator avoids a ConcurrentModificationException, and the
                // later remove in onActivityDestroyed then finds nothing.
                it.remove();
                activity.finish();
            }
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Activity> getActivities() {
        return activities;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        EventReporter.warmUp(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventReporter.init(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        DialogManager.getInstance().dismissAll(activity);
    }

    public Context getTopContext() {
        Context context = UIApp.getInstance();
        try {
            // The last element is the most recently created live activity, not necessarily the one
            // in front.
            if (!activities.isEmpty())
                context = activities.get(activities.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }

}
