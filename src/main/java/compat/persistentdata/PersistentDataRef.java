package compat.persistentdata;

import app.common.runtime.reflect.core.Reflector;

public final class PersistentDataRef {

    public static final class PersistentDataBlockStub {
        /**
         * Only the stub is referenced, looked up by its nested binary name.
         */
        public static final Class targetClass = Reflector.findClass("android.service.persistentdata.IPersistentDataBlockService$Stub");
    }
}
