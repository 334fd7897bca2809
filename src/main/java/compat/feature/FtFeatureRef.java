package compat.feature;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticMethodRef;

public class FtFeatureRef {

    /**
     * Found by name; present only on some device builds.
     */
    public static final Class targetClass = Reflector.findClass("android.util.FtFeature");

    public static final StaticMethodRef<Boolean> isFeatureSupportedMethod;

    static {

        // Looked up as isFeatureSupport with one int argument; returns false when the method is
        // unavailable.
        isFeatureSupportedMethod = new StaticMethodRef<>()
                .inClass(FtFeatureRef.targetClass)
                .named("isFeatureSupport")
                .withParams(int.class)
                .withDefault(false);
    }
}
