package android.reflect;

import android.os.IInterface;

import app.base.lib.reflect.builder.ReflectLookup;
import app.base.lib.reflect.builder.StaticFieldRefBuilder;
import app.base.lib.reflect.builder.StaticMethodRefBuilder;

/**
 * Handles for ActivityManagerNative, the older holder of the activity service proxy.
 */
public final class ActivityManagerNativeReflect {
    public static final Class nativeClass = ReflectLookup.findClass("android.app.ActivityManagerNative");
    /**
     * Marked as not required, because the gDefault field may be absent on platforms where
     * ActivityManager holds the singleton.
     */
    public static final StaticFieldRefBuilder<Object> defaultSingleton = new StaticFieldRefBuilder<Object>()
            .staticFieldOwner(nativeClass)
            .staticFieldName("gDefault").staticFieldRequired(false);
    /**
     * getDefault returns the proxy as an IInterface.
     */
    public static final StaticMethodRefBuilder<IInterface> getDefaultMethod = new StaticMethodRefBuilder<IInterface>()
            .staticMethodOwner(nativeClass)
            .staticMethodName("getDefault");
}
