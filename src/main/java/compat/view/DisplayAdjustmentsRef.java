package compat.view;

import app.common.runtime.reflect.compat.content.res.CompatibilityInfoRef;
import app.common.runtime.reflect.core.MethodRef;
import app.common.runtime.reflect.core.Reflector;

public final class DisplayAdjustmentsRef {

    /**
     * Found by name; hidden platform class.
     */
    public static final Class targetClass = Reflector.findClass("android.view.DisplayAdjustments");

    public static final MethodRef setCompatibilityInfoMethod;

    static {
        // Parameter type taken from the compatibility info reference.
        setCompatibilityInfoMethod = new MethodRef<>()
                .inClass(DisplayAdjustmentsRef.targetClass)
                .named("setCompatibilityInfo")
                .withParams(CompatibilityInfoRef.targetClass);
    }
}
