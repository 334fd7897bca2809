package android.reflect;

import android.os.IBinder;

import app.base.lib.reflect.builder.ReflectLookup;
import app.base.lib.reflect.builder.StaticMethodRefBuilder;

/**
 * ApplicationThreadNative exists only on older platforms, so the lookup may fail on newer ones.
 */
public final class ApplicationThreadNativeReflect {
    public static final Class nativeClass = ReflectLookup.findClass("android.app.ApplicationThreadNative");
    /**
     * asInterface turns a raw IBinder into the application thread interface.
     */
    public static final StaticMethodRefBuilder asInterfaceMethod = new StaticMethodRefBuilder<>()
            .staticMethodOwner(nativeClass)
            .staticMethodName("asInterface").staticMethodParams(IBinder.class);
}
