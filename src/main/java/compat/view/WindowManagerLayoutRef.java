/*
 * Targets WindowManager.LayoutParams with two handles, a static integer flag constant and an
 * integer instance field for extra flags, each configured with a default of 0.
 */
package compat.view;

import android.view.WindowManager;

import compat.reflect.FieldRefBuilder;
import compat.reflect.StaticFieldRefBuilder;

public class WindowManagerLayoutRef {

    public static final Class targetClass = WindowManager.class;

    public static class LayoutParamsRef {

        public static final Class targetClass = WindowManager.LayoutParams.class;

        public static final StaticFieldRefBuilder<Integer> darkStatusBarIconField;

        public static final FieldRefBuilder<Integer> meizuFlagsField;

        static {
            darkStatusBarIconField = new StaticFieldRefBuilder<Integer>()
                    .setTargetClass(LayoutParamsRef.targetClass)
                    .setFieldName("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    .setDefaultValue(0);

            // This is an instance field, so get and set need a LayoutParams object, whereas the
            // constant above is static and needs none.
            meizuFlagsField = new FieldRefBuilder<Integer>()
                    .setTargetClass(WindowManager.LayoutParams.class)
                    .setFieldName("meizuFlags")
                    .setDefaultValue(0);
        }
    }
}
