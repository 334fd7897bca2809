/*
 * Loads the android.app.IActivityTaskManager interface and its nested Stub class by name. The
 * nested holder describes Stub's static asInterface method, which takes an IBinder and is typed to
 * return IInterface. Stub is loaded only when that nested class is first used.
 */
package android.reflect;

import android.os.IBinder;
import android.os.IInterface;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticMethodRefBuilder;

public final class IActivityTaskManagerReflect {
    public static final Class taskManagerClass = ReflectLookup.loadClass("android.app.IActivityTaskManager");

    public static final class IActivityTaskManagerStub {
        public static final Class stubClass = ReflectLookup.loadClass("android.app.IActivityTaskManager$Stub");
        public static final StaticMethodRefBuilder<IInterface> asInterfaceMethod = new StaticMethodRefBuilder<IInterface>().setTargetClass(stubClass)
                .setMethodName("asInterface").setParamTypes(IBinder.class);
    }

}
