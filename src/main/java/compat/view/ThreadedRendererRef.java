/*
 * Describes the static setupDiskCache method taking a File on android.view.ThreadedRenderer, which
 * is loaded by name, for reflective invocation.
 */
package compat.view;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

import java.io.File;

public final class ThreadedRendererRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.view.ThreadedRenderer");

    public static final StaticMethodRefBuilder setupDiskCacheMethod;

    static {
        // This is the only disk-cache handle that calls setLogErrors(false); the matching
        // HardwareRenderer and RenderScript handles leave logging unchanged.
        setupDiskCacheMethod = new StaticMethodRefBuilder<>()
                .setTargetClass(ThreadedRendererRef.targetClass)
                .setMethodName("setupDiskCache")
                .setParamTypes(File.class)
                .setLogErrors(false);
    }
}
