package compat.renderscript;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticMethodRef;

import java.io.File;

public final class RenderScriptRef {

    /**
     * Found by name, separate from the cache directory class, so either may exist alone.
     */
    public static final Class targetClass = Reflector.findClass("android.renderscript.RenderScript");

    public static final StaticMethodRef setupDiskCacheMethod;

    static {
        // Same name and signature as the cache directory variant, on a different class.
        setupDiskCacheMethod = new StaticMethodRef<>()
                .inClass(RenderScriptRef.targetClass)
                .named("setupDiskCache")
                .withParams(File.class);
    }
}
