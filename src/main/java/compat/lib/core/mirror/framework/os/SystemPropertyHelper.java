package compat.lib.core.mirror.framework.os;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

/**
 * Handles for the hidden android.os.SystemProperties getters.
 */
public final class SystemPropertyHelper {
    public static final Class targetClass = ReflectLookup.loadClass("android.os.SystemProperties");

    public static final StaticMethodRefBuilder<String> stringProperty = new StaticMethodRefBuilder<String>()
            .setTargetClass(targetClass)
            .setMethodName("get")
            .setParamTypes(String.class);

    public static final StaticMethodRefBuilder<Integer> intProperty = new StaticMethodRefBuilder<Integer>()
            .setTargetClass(targetClass)
            .setMethodName("getInt")
            .setParamTypes(String.class, int.class);
}
