package android.reflect;

import android.os.IBinder;

import app.base.lib.reflect.builder.MethodRefBuilder;
import app.base.lib.reflect.builder.ReflectLookup;

/**
 * ClientTransactionHandler is a hidden base class used to handle activity client transactions.
 */
public final class ClientTransactionHandlerReflect {

    public static final Class handlerClass = ReflectLookup.findClass("android.app.ClientTransactionHandler");
    /**
     * getActivityClient looks up the activity record kept for an activity token.
     */
    public static final MethodRefBuilder getActivityClientMethod = new MethodRefBuilder<>()
            .methodOwner(handlerClass)
            .methodName("getActivityClient").methodParams(IBinder.class);
}
