/*
 * Loads android.accounts.IAccountManagerResponse by name and describes its two callback methods:
 * onError, which takes an int and a String, and onResult, which takes a Bundle.
 */
package app.base.lib.reflect.system.accounts;

import android.os.Bundle;

import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class AccountManagerResponseReflect {
    public static final Class responseClass = ReflectLookup.loadClass("android.accounts.IAccountManagerResponse");
    /**
     * The lookup depends on parameter order: the int comes first, then the String.
     */
    public static final MethodRefBuilder onErrorMethod = new MethodRefBuilder<Void>()
            .setTargetClass(responseClass)
            .setMethodName("onError").setParamTypes(int.class, String.class);
    public static final MethodRefBuilder onResultMethod = new MethodRefBuilder<Void>()
            .setTargetClass(responseClass)
            .setMethodName("onResult").setParamTypes(Bundle.class);
}
