package android.reflect.transactions;

import android.os.IBinder;

import app.virtual.engine.reflect.core.FieldRefBuilder;
import app.virtual.engine.reflect.core.ReflectLookup;

import java.util.List;

/**
 * Provides access to methods and fields of android.app.servertransaction.ClientTransaction class
 */

public final class ClientTransactionReflect {

    /* android.app.servertransaction.ClientTransaction */
    public final static Class clientTransactionClass = ReflectLookup.forName("android.app.servertransaction.ClientTransaction");

    /**
     * The activity token in this transaction; typed IBinder for direct use as a token.
     */
    public final static FieldRefBuilder<IBinder> activityTokenField = new FieldRefBuilder<IBinder>()
            .ofClass(clientTransactionClass).withName("mActivityToken");

    /**
     * Untyped because the lifecycle request class is not referenced at compile time.
     */
    public final static FieldRefBuilder lifecycleStateRequestField = new FieldRefBuilder<>()
            .ofClass(clientTransactionClass).withName("mLifecycleStateRequest");

    /**
     * Raw List so callers can walk the callback items without naming their classes.
     */
    public final static FieldRefBuilder<List> activityCallbacksField = new FieldRefBuilder<List>()
            .ofClass(clientTransactionClass).withName("mActivityCallbacks");
}
