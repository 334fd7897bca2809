package compat.netconfig;

import android.content.Context;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticMethodRef;

/**
 * @see NetworkSecurityConfigProvider#install(Context)
 */

public final class NetworkSecurityConfigRef {

    /**
     * Found by name; the class is not part of the public platform surface.
     */
    public static final Class targetClass = Reflector.findClass("android.security.net.config.NetworkSecurityConfigProvider");

    public static final StaticMethodRef installMethod;

    static {
        // Static method taking a context; lookup fails if the parameter list differs.
        installMethod = new StaticMethodRef<>()
                .inClass(NetworkSecurityConfigRef.targetClass)
                .named("install")
                .withParams(Context.class);
    }
}
