/*
 * Holds a reflective handle to the Theme_AppCompat constant in the support library's generated
 * style class, so callers can reach that resource id without naming the class at compile time.
 */
package compat.appcompatres;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticFieldRefBuilder;

public final class AppCompatResRef {

    public static final class ThemeStyleRef {

        public static final Class targetClass = ReflectLookup.loadClass("android.support.v7.appcompat.R$style");

        /**
         * Java runs static initializers in the order they are written, so targetClass above is
         * already assigned when this builder reads it; the configured default value is 0.
         */
        public static final StaticFieldRefBuilder<Integer> themeStyleField = new StaticFieldRefBuilder<Integer>()
                .setTargetClass(ThemeStyleRef.targetClass)
                .setFieldName("Theme_AppCompat")
                .setDefaultValue(0);
    }
}
