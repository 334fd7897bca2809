/*
 * Describes the instance method setCompatibilityInfo on android.view.DisplayAdjustments, which is
 * loaded by name. Invoking it needs a DisplayAdjustments object and a CompatibilityInfo argument.
 */
package compat.view;

import android.content.res.CompatibilityInfo;
import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class DisplayAdjustmentsRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.view.DisplayAdjustments");

    public static final MethodRefBuilder setCompatibilityInfoMethod;

    static {
        setCompatibilityInfoMethod = new MethodRefBuilder<>()
                .setTargetClass(DisplayAdjustmentsRef.targetClass)
                .setMethodName("setCompatibilityInfo")
                .setParamTypes(CompatibilityInfo.class);
    }
}
