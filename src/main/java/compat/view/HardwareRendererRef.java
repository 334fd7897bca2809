/*
 * Describes the static setupDiskCache method taking a File on android.view.HardwareRenderer, which
 * is loaded by name. It has the same signature as the handles in ThreadedRendererRef and the
 * RenderScript refs.
 */
package compat.view;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

import java.io.File;

public final class HardwareRendererRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.view.HardwareRenderer");

    public static final StaticMethodRefBuilder setupDiskCacheMethod;

    static {
        setupDiskCacheMethod = new StaticMethodRefBuilder<>()
                .setTargetClass(HardwareRendererRef.targetClass)
                .setMethodName("setupDiskCache")
                .setParamTypes(File.class);
    }
}
