/*
 * Describes the static setupDiskCache method taking a File on android.renderscript.RenderScript,
 * which is loaded by name, for reflective invocation.
 */
package compat.renderscript;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

import java.io.File;

public final class RenderScriptRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.renderscript.RenderScript");

    public static final StaticMethodRefBuilder setupDiskCacheMethod;

    static {
        // No default value is configured here, unlike the boolean and integer handles elsewhere in
        // this package.
        setupDiskCacheMethod = new StaticMethodRefBuilder<>()
                .setTargetClass(RenderScriptRef.targetClass)
                .setMethodName("setupDiskCache")
                .setParamTypes(File.class);
    }
}
