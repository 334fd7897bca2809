package compat.renderscript;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticMethodRef;

import java.io.File;

public final class RenderScriptCacheDirRef {

    /**
     * Found by name; the static method below stays unresolved when the class is absent.
     */
    public static final Class targetClass = Reflector.findClass("android.renderscript.RenderScriptCacheDir");

    public static final StaticMethodRef setupDiskCacheMethod;

    static {
        // Static method taking one directory argument; the parameter type must match for the
        // lookup.
        setupDiskCacheMethod = new StaticMethodRef<>()
                .inClass(RenderScriptCacheDirRef.targetClass)
                .named("setupDiskCache")
                .withParams(File.class);
    }
}
