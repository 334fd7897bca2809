/*
 * Gathers field handles on Activity for five private members: the activity info, the token, the
 * component name, the instrumentation and the main thread. Only the ActivityInfo and ComponentName
 * handles carry a type argument. The other three are built with the diamond on a raw declared
 * type, so no value type is fixed for them.
 */
package android.reflect;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import compat.reflect.FieldRefBuilder;

public final class ActivityReflect {
    public static final Class activityClass = Activity.class;
    public static final FieldRefBuilder<ActivityInfo> activityInfo = new FieldRefBuilder<ActivityInfo>()
            .setTargetClass(activityClass)
            .setFieldName("mActivityInfo");
    public static final FieldRefBuilder activityToken = new FieldRefBuilder<>()
            .setTargetClass(activityClass)
            .setFieldName("mToken");
    public static final FieldRefBuilder<ComponentName> componentName = new FieldRefBuilder<ComponentName>()
            .setTargetClass(activityClass)
            .setFieldName("mComponent");
    public static final FieldRefBuilder instrumentation = new FieldRefBuilder<>()
            .setTargetClass(activityClass)
            .setFieldName("mInstrumentation");
    public static final FieldRefBuilder mainThread = new FieldRefBuilder<>()
            .setTargetClass(activityClass)
            .setFieldName("mMainThread");
}
