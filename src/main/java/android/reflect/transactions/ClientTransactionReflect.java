/*
 * Describes android.app.servertransaction.ClientTransaction, which is loaded by name. It exposes
 * three fields: the activity token, the lifecycle state request and the list of activity
 * callbacks. All three builders share the single class lookup.
 */
package android.reflect.transactions;

import android.os.IBinder;

import compat.reflect.FieldRefBuilder;
import compat.reflect.ReflectLookup;

import java.util.List;

/**
 * Provides access to methods and fields of android.app.servertransaction.ClientTransaction class
 */

public final class ClientTransactionReflect {

    /* android.app.servertransaction.ClientTransaction */
    public final static Class clientTransactionClass = ReflectLookup.loadClass("android.app.servertransaction.ClientTransaction");

    /**
     * Typed as IBinder, so this handle's value type is fixed at the token's binder type.
     */
    public final static FieldRefBuilder<IBinder> activityTokenField = new FieldRefBuilder<IBinder>()
            .setTargetClass(clientTransactionClass).setFieldName("mActivityToken");

    public final static FieldRefBuilder lifecycleStateRequestField = new FieldRefBuilder<>()
            .setTargetClass(clientTransactionClass).setFieldName("mLifecycleStateRequest");

    /**
     * The type is the raw List, so the builder says nothing about what the callback list holds.
     */
    public final static FieldRefBuilder<List> activityCallbacksField = new FieldRefBuilder<List>()
            .setTargetClass(clientTransactionClass).setFieldName("mActivityCallbacks");
}
