package compat.view;

import app.common.runtime.reflect.core.Reflector;

public final class WindowManagerRef {

    /**
     * Interface found by name; the stub is looked up separately.
     */
    public static final Class targetClass = Reflector.findClass("android.view.IWindowManager");


    public static final class WindowManagerStub {
        /**
         * Nested binder stub of the interface above.
         */
        public static final Class targetClass = Reflector.findClass("android.view.IWindowManager$Stub");
    }
}
