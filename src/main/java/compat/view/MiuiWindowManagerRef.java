package compat.view;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticFieldRef;

public class MiuiWindowManagerRef {

    /**
     * Found by name; present only on some device builds.
     */
    public static final Class targetClass = Reflector.findClass("android.view.MiuiWindowManager");

    public static class MiuiLayoutParamsRef {

        /**
         * Nested params class; the field below is unresolved when it is absent.
         */
        public static final Class targetClass = Reflector.findClass("android.view.MiuiWindowManager$LayoutParams");

        public static final StaticFieldRef<Integer> darkStatusBarIconField;

        static {
            // Reads 0 when the constant is missing, so callers must treat 0 as no flag.
            darkStatusBarIconField = new StaticFieldRef<>()
                    .inClass(MiuiLayoutParamsRef.targetClass)
                    .named("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                    .withDefault(0);
        }
    }

}
