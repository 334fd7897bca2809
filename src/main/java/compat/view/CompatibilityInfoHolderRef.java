/*
 * Describes the instance method set on android.view.CompatibilityInfoHolder, which is loaded by
 * name. Invoking it needs a holder object and a CompatibilityInfo argument.
 */
package compat.view;

import android.content.res.CompatibilityInfo;
import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class CompatibilityInfoHolderRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.view.CompatibilityInfoHolder");

    public static final MethodRefBuilder setMethod;

    static {
        setMethod = new MethodRefBuilder<>()
                .setTargetClass(CompatibilityInfoHolderRef.targetClass)
                .setMethodName("set")
                .setParamTypes(CompatibilityInfo.class);
    }
}
