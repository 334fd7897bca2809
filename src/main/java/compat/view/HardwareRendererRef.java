package compat.view;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticMethodRef;

import java.io.File;

public final class HardwareRendererRef {

    /**
     * Found by name; only present on some releases.
     */
    public static final Class targetClass = Reflector.findClass("android.view.HardwareRenderer");

    public static final StaticMethodRef setupDiskCacheMethod;

    static {
        // Static method with one directory argument.
        setupDiskCacheMethod = new StaticMethodRef<>()
                .inClass(HardwareRendererRef.targetClass)
                .named("setupDiskCache")
                .withParams(File.class);
    }
}
