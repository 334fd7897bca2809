/*
 * Describes the mService instance field of AppOpsManager as an Object-typed handle, configured
 * exactly like AlarmManagerReflect's serviceField.
 */
package android.reflect;

import android.app.AppOpsManager;

import compat.reflect.FieldRefBuilder;

public final class AppOpsManagerReflect {
    public static final Class appOpsManagerClass = AppOpsManager.class;
    public static final FieldRefBuilder<Object> serviceField = new FieldRefBuilder<Object>()
            .setTargetClass(appOpsManagerClass)
            .setFieldName("mService");
}
