package compat.view;

import app.common.runtime.reflect.core.Reflector;

public final class GraphicsStatsRef {

    /**
     * Interface found by name; the stub is looked up separately.
     */
    public static final Class targetClass = Reflector.findClass("android.view.IGraphicsStats");

    public static final class GraphicsStatsStub {

        /**
         * Nested binder stub of the interface above.
         */
        public static final Class targetClass = Reflector.findClass("android.view.IGraphicsStats$Stub");
    }
}
