/*
 * Reads the AppCompat theme style resource id through reflection on the generated style class.
 */
package compat.appcompat2;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticFieldRefBuilder;

public final class AppCompatStyles {
    public static final class ThemeStyles {
        public static final Class appCompatStyleClass =
                ReflectLookup.loadClass("androidx.appcompat.R$style");
        /**
         * getStatic returns 0 when the class or the field cannot be found, because 0 is set as the
         * default.
         */
        public static final StaticFieldRefBuilder<Integer> themeAppCompat =
                new StaticFieldRefBuilder<Integer>()
                .setTargetClass(appCompatStyleClass)
                .setFieldName("Theme_AppCompat")
                .setDefaultValue(0);
    }
}
