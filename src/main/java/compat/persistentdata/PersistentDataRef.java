/*
 * Resolves the Binder Stub class nested in IPersistentDataBlockService by its binary name, in
 * which the dollar sign separates the outer class from the nested one.
 */
package compat.persistentdata;

import compat.reflect.ReflectLookup;

public final class PersistentDataRef {

    public static final class PersistentDataBlockStub {
        public static final Class targetClass = ReflectLookup.loadClass("android.service.persistentdata.IPersistentDataBlockService$Stub");
    }
}
