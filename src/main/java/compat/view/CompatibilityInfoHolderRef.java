package compat.view;

import app.common.runtime.reflect.compat.content.res.CompatibilityInfoRef;
import app.common.runtime.reflect.core.MethodRef;
import app.common.runtime.reflect.core.Reflector;

public final class CompatibilityInfoHolderRef {

    /**
     * Found by name; the setter below needs both this class and the compatibility info class.
     */
    public static final Class targetClass = Reflector.findClass("android.view.CompatibilityInfoHolder");

    public static final MethodRef setMethod;

    static {
        // Parameter type comes from another reference, so lookup fails if that class is missing.
        setMethod = new MethodRef<>()
                .inClass(CompatibilityInfoHolderRef.targetClass)
                .named("set")
                .withParams(CompatibilityInfoRef.targetClass);
    }
}
