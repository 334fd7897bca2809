package compat.appcompatres;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticFieldRef;

public final class AppCompatResRef {

    public static final class ThemeStyleRef {

        /**
         * Generated resource class found by name; absent when that library is not packaged.
         */
        public static final Class targetClass = Reflector.findClass("android.support.v7.appcompat.R$style");

        /**
         * Falls back to 0 when the field cannot be read, so callers must treat 0 as no theme.
         */
        public static final StaticFieldRef<Integer> themeStyleField = new StaticFieldRef<>()
                .inClass(ThemeStyleRef.targetClass)
                .named("Theme_AppCompat")
                .withDefault(0);
    }
}
