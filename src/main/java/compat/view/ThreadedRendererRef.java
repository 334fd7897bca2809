package compat.view;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticMethodRef;

import java.io.File;

public final class ThreadedRendererRef {

    /**
     * Found by name; present only on some releases.
     */
    public static final Class targetClass = Reflector.findClass("android.view.ThreadedRenderer");

    public static final StaticMethodRef setupDiskCacheMethod;

    static {
        // Missing method is expected on some releases and stays silent.
        setupDiskCacheMethod = new StaticMethodRef<>()
                .inClass(ThreadedRendererRef.targetClass)
                .named("setupDiskCache")
                .withParams(File.class)
                .warnIfMissing(false);
    }
}
