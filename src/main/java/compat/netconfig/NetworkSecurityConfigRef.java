/*
 * Describes the static install method of the platform's NetworkSecurityConfigProvider, which is
 * loaded by name when this class initializes, so it can be invoked through the reflection builder.
 */
package compat.netconfig;

import android.content.Context;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

/**
 * @see NetworkSecurityConfigProvider#install(Context)
 */

public final class NetworkSecurityConfigRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.security.net.config.NetworkSecurityConfigProvider");

    public static final StaticMethodRefBuilder installMethod;

    static {
        // The parameter list is a single Context, matching the install signature referenced in the
        // doc comment above the class.
        installMethod = new StaticMethodRefBuilder<>()
                .setTargetClass(NetworkSecurityConfigRef.targetClass)
                .setMethodName("install")
                .setParamTypes(Context.class);
    }
}
