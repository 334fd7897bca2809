/*
 * Resolves a vendor window-manager class and its nested LayoutParams class by name. It also
 * describes a static integer flag constant on the nested class, with 0 configured as its default.
 */
package compat.view;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticFieldRefBuilder;

public class MiuiWindowManagerRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.view.MiuiWindowManager");

    public static class MiuiLayoutParamsRef {

        public static final Class targetClass = ReflectLookup.loadClass("android.view.MiuiWindowManager$LayoutParams");

        public static final StaticFieldRefBuilder<Integer> darkStatusBarIconField;

        static {
            // WindowManagerLayoutRef targets the same constant name on the standard
            // WindowManager.LayoutParams; this handle binds it on the vendor class instead.
            darkStatusBarIconField = new StaticFieldRefBuilder<Integer>()
                    .setTargetClass(MiuiLayoutParamsRef.targetClass)
                    .setFieldName("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    .setDefaultValue(0);
        }
    }

}
