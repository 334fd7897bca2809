/*
 * Describes ActivityManager's static IActivityManagerSingleton field and its static no-argument
 * getService method for reflective access. Both builders are raw, so neither fixes a value or
 * result type for callers.
 */
package android.reflect;

import android.app.ActivityManager;

import compat.reflect.StaticFieldRefBuilder;
import compat.reflect.StaticMethodRefBuilder;

public final class ActivityManagerReflect {
    public static final Class activityManagerClass = ActivityManager.class;
    public static final StaticFieldRefBuilder singletonField = new StaticFieldRefBuilder()
            .setTargetClass(activityManagerClass)
            .setFieldName("IActivityManagerSingleton");
    public static final StaticMethodRefBuilder getServiceMethod = new StaticMethodRefBuilder()
            .setTargetClass(activityManagerClass)
            .setMethodName("getService");
}
