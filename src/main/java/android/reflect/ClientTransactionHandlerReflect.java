/*
 * Loads android.app.ClientTransactionHandler by name and describes its instance method
 * getActivityClient, which takes an IBinder. The builder is raw-typed, so no return type is
 * declared.
 */
package android.reflect;

import android.os.IBinder;

import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class ClientTransactionHandlerReflect {

    public static final Class handlerClass = ReflectLookup.loadClass("android.app.ClientTransactionHandler");
    public static final MethodRefBuilder getActivityClientMethod = new MethodRefBuilder<>()
            .setTargetClass(handlerClass)
            .setMethodName("getActivityClient").setParamTypes(IBinder.class);
}
