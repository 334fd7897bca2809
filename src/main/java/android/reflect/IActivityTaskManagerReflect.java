package android.reflect;

import android.os.IBinder;
import android.os.IInterface;

import app.base.lib.reflect.builder.ReflectLookup;
import app.base.lib.reflect.builder.StaticMethodRefBuilder;

/**
 * The activity task service interface and its generated Stub. Both exist only on newer platforms.
 */
public final class IActivityTaskManagerReflect {
    public static final Class taskManagerClass = ReflectLookup.findClass("android.app.IActivityTaskManager");

    public static final class IActivityTaskManagerStub {
        public static final Class stubClass = ReflectLookup.findClass("android.app.IActivityTaskManager$Stub");
        /**
         * asInterface wraps an IBinder in an IActivityTaskManager proxy, or returns a local object
         * when there is one.
         */
        public static final StaticMethodRefBuilder<IInterface> asInterfaceMethod = new StaticMethodRefBuilder<IInterface>().staticMethodOwner(stubClass)
                .staticMethodName("asInterface").staticMethodParams(IBinder.class);
    }

}
