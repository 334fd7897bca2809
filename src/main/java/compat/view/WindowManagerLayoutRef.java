package compat.view;

import android.view.WindowManager;

import app.common.runtime.reflect.core.FieldRef;
import app.common.runtime.reflect.core.StaticFieldRef;

public class WindowManagerLayoutRef {

    /**
     * Public class used directly; members below are vendor additions.
     */
    public static final Class targetClass = WindowManager.class;

    public static class LayoutParamsRef {

        public static final Class targetClass = WindowManager.LayoutParams.class;

        public static final StaticFieldRef<Integer> darkStatusBarIconField;

        public static final FieldRef<Integer> meizuFlagsField;

        static {
            // Reads 0 when the constant is missing.
            darkStatusBarIconField = new StaticFieldRef<>()
                    .inClass(LayoutParamsRef.targetClass)
                    .named("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    .withDefault(0);

            // Per-instance flags field; reads 0 when absent.
            meizuFlagsField = new FieldRef<Integer>()
                    .inClass(WindowManager.LayoutParams.class)
                    .named("meizuFlags")
                    .withDefault(0);
        }
    }
}
