package android.reflect;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import app.base.lib.reflect.builder.FieldRefBuilder;

/**
 * Field handles into Activity's private state. The names must match the platform's own field names
 * on each OS version.
 */
public final class ActivityReflect {
    public static final Class activityClass = Activity.class;
    public static final FieldRefBuilder<ActivityInfo> activityInfo = new FieldRefBuilder<ActivityInfo>()
            .fieldOwner(activityClass)
            .fieldName("mActivityInfo");
    /**
     * mToken is the binder that identifies this activity to the system.
     */
    public static final FieldRefBuilder activityToken = new FieldRefBuilder<>()
            .fieldOwner(activityClass)
            .fieldName("mToken");
    public static final FieldRefBuilder<ComponentName> componentName = new FieldRefBuilder<ComponentName>()
            .fieldOwner(activityClass)
            .fieldName("mComponent");
    /**
     * The untyped handles here read and write values whose declared types are hidden or vary
     * between versions.
     */
    public static final FieldRefBuilder instrumentation = new FieldRefBuilder<>()
            .fieldOwner(activityClass)
            .fieldName("mInstrumentation");
    public static final FieldRefBuilder mainThread = new FieldRefBuilder<>()
            .fieldOwner(activityClass)
            .fieldName("mMainThread");
}
