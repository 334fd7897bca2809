/*
 * Describes the static setupDiskCache method on RenderScriptCacheDir, which is loaded by name, so
 * a disk-cache directory can be passed to it reflectively.
 */
package compat.renderscript;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

import java.io.File;

public final class RenderScriptCacheDirRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.renderscript.RenderScriptCacheDir");

    public static final StaticMethodRefBuilder setupDiskCacheMethod;

    static {
        // It has the same method name and parameter list as RenderScriptRef.setupDiskCacheMethod
        // but is bound to a different target class.
        setupDiskCacheMethod = new StaticMethodRefBuilder<>()
                .setTargetClass(RenderScriptCacheDirRef.targetClass)
                .setMethodName("setupDiskCache")
                .setParamTypes(File.class);
    }
}
