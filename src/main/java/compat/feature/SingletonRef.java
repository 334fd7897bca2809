package compat.feature;

import app.common.runtime.reflect.core.FieldRef;
import app.common.runtime.reflect.core.MethodRef;
import app.common.runtime.reflect.core.Reflector;

public final class SingletonRef {

    /**
     * Found by name; the class is hidden from the public platform surface.
     */
    public static final Class targetClass = Reflector.findClass("android.util.Singleton");

    public static final MethodRef getMethod;

    public static final FieldRef<Object> instanceField;

    static {
        // Getter with no parameters.
        getMethod = new MethodRef<>()
                .inClass(SingletonRef.targetClass)
                .named("get");

        // Cached instance field, readable without triggering creation through the getter.
        instanceField = new FieldRef<Object>()
                .inClass(SingletonRef.targetClass)
                .named("mInstance");
    }
}
