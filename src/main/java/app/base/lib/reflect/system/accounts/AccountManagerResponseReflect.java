package app.base.lib.reflect.system.accounts;

import android.os.Bundle;

import app.base.lib.reflect.builder.MethodRefBuilder;
import app.base.lib.reflect.builder.ReflectLookup;

/**
 * Handles for the callback interface that account service calls use to return a result or an
 * error.
 */
public final class AccountManagerResponseReflect {
    /**
     * Every method builder below uses this class as its owner, so it must resolve before they are
     * usable.
     */
    public static final Class responseClass = ReflectLookup.findClass("android.accounts.IAccountManagerResponse");
    /**
     * Takes an error code and a message, in that order, matching the platform interface.
     */
    public static final MethodRefBuilder onErrorMethod = new MethodRefBuilder<Void>()
            .methodOwner(responseClass)
            .methodName("onError").methodParams(int.class, String.class);
    /**
     * Delivers the successful result as a single Bundle.
     */
    public static final MethodRefBuilder onResultMethod = new MethodRefBuilder<Void>()
            .methodOwner(responseClass)
            .methodName("onResult").methodParams(Bundle.class);
}
