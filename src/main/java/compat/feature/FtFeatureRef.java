/*
 * Describes the static method isFeatureSupport on android.util.FtFeature so it can be invoked
 * reflectively, with false configured as its default result.
 */
package compat.feature;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

public class FtFeatureRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.util.FtFeature");

    public static final StaticMethodRefBuilder<Boolean> isFeatureSupportedMethod;

    static {

        // The static block runs after targetClass is assigned; the parameter type is the primitive
        // int.class, not Integer.class.
        isFeatureSupportedMethod = new StaticMethodRefBuilder<Boolean>()
                .setTargetClass(FtFeatureRef.targetClass)
                .setMethodName("isFeatureSupport")
                .setParamTypes(int.class)
                .setDefaultValue(false);
    }
}
