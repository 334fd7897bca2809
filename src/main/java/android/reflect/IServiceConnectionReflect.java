/*
 * Loads android.app.IServiceConnection by name and describes both connected overloads, one with
 * and one without a trailing boolean flag. It also describes the static asInterface method of the
 * nested Stub class. The two connected handles share a name and are told apart only by their
 * parameter types, so each list must stay exact.
 */
package android.reflect;

import android.content.ComponentName;
import android.os.IBinder;

import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

public final class IServiceConnectionReflect {
    public static final Class connectionClass = ReflectLookup.loadClass("android.app.IServiceConnection");
    /**
     * The flag is given as boolean.class, so this lookup matches the method declared with a
     * primitive boolean parameter.
     */
    public static final MethodRefBuilder connectedWithFlagMethod = new MethodRefBuilder<Void>()
            .setTargetClass(connectionClass)
            .setMethodName("connected").setParamTypes(ComponentName.class, IBinder.class, boolean.class);
    /**
     * Matches only the two-argument form, with ComponentName first and IBinder second.
     */
    public static final MethodRefBuilder connectedMethod = new MethodRefBuilder<Void>()
            .setTargetClass(connectionClass)
            .setMethodName("connected").setParamTypes(ComponentName.class, IBinder.class);

    /**
     * The Stub class lookup runs when this nested class is first initialized, not when the outer
     * class loads.
     */
    public static final class IServiceConnectionStub {
        public static final Class stubClass = ReflectLookup.loadClass("android.app.IServiceConnection$Stub");
        public static final StaticMethodRefBuilder asInterfaceMethod = new StaticMethodRefBuilder<Object>().setTargetClass(stubClass)
                .setMethodName("asInterface").setParamTypes(IBinder.class);
    }
}
