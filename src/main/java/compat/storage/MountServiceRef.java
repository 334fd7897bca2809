/*
 * Resolves the IMountService interface and its nested Binder Stub class by name, each kept as its
 * own static class reference.
 */
package compat.storage;

import compat.reflect.ReflectLookup;

public final class MountServiceRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.os.storage.IMountService");

    public static final class MountServiceStub {
        public static final Class targetClass = ReflectLookup.loadClass("android.os.storage.IMountService$Stub");
    }
}
