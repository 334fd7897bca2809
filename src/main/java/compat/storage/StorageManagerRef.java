/*
 * Resolves the IStorageManager interface and its nested Binder Stub class by name, each kept as
 * its own static class reference.
 */
package compat.storage;

import compat.reflect.ReflectLookup;

public final class StorageManagerRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.os.storage.IStorageManager");

    public static final class StorageManagerStub {
        public static final Class targetClass = ReflectLookup.loadClass("android.os.storage.IStorageManager$Stub");
    }
}
