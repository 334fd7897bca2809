/*
 * Describes, for reflective use, the static gDefault field and the static getDefault method of
 * android.app.ActivityManagerNative, which is loaded by name rather than referenced at compile
 * time.
 */
package android.reflect;

import android.os.IInterface;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticFieldRefBuilder;
import compat.reflect.StaticMethodRefBuilder;

public final class ActivityManagerNativeReflect {
    public static final Class nativeClass = ReflectLookup.loadClass("android.app.ActivityManagerNative");
    /**
     * Only this handle turns error logging off through setLogErrors(false); getDefaultMethod keeps
     * the builder's default.
     */
    public static final StaticFieldRefBuilder<Object> defaultSingleton = new StaticFieldRefBuilder<Object>()
            .setTargetClass(nativeClass)
            .setFieldName("gDefault").setLogErrors(false);
    public static final StaticMethodRefBuilder<IInterface> getDefaultMethod = new StaticMethodRefBuilder<IInterface>()
            .setTargetClass(nativeClass)
            .setMethodName("getDefault");
}
