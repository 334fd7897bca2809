/*
 * Describes two instance fields of AlarmManager: mService, typed only as Object, and
 * mTargetSdkVersion.
 */
package android.reflect;

import android.app.AlarmManager;

import compat.reflect.FieldRefBuilder;

public final class AlarmManagerReflect {
    public static final Class alarmManagerClass = AlarmManager.class;
    public static final FieldRefBuilder<Object> serviceField = new FieldRefBuilder<Object>()
            .setTargetClass(alarmManagerClass)
            .setFieldName("mService");

    /**
     * The handle uses Integer rather than int because a generic type argument cannot be a
     * primitive.
     */
    public static final FieldRefBuilder<Integer> targetSdkVersionField = new FieldRefBuilder<Integer>()
            .setTargetClass(alarmManagerClass)
            .setFieldName("mTargetSdkVersion");
}
