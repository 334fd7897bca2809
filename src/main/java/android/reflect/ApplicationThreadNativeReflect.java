/*
 * Loads android.app.ApplicationThreadNative by name and describes its static asInterface method.
 * The lookup is keyed by the method's single IBinder parameter.
 */
package android.reflect;

import android.os.IBinder;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

public final class ApplicationThreadNativeReflect {
    public static final Class nativeClass = ReflectLookup.loadClass("android.app.ApplicationThreadNative");
    public static final StaticMethodRefBuilder asInterfaceMethod = new StaticMethodRefBuilder<>()
            .setTargetClass(nativeClass)
            .setMethodName("asInterface").setParamTypes(IBinder.class);
}
