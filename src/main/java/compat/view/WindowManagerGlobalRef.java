package compat.view;

import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticFieldRef;

public final class WindowManagerGlobalRef {

    /**
     * Found by name; hidden platform class.
     */
    public static final Class targetClass = Reflector.findClass("android.view.WindowManagerGlobal");

    public static final StaticFieldRef<Object> sWindowManagerServiceField;

    public static final StaticFieldRef<Integer> addPermissionDeniedField;

    static {
        // Static service field on the global class.
        sWindowManagerServiceField = new StaticFieldRef<>()
                .inClass(WindowManagerGlobalRef.targetClass)
                .named("sWindowManagerService");

        // Reads -8 when the constant cannot be read.
        addPermissionDeniedField = new StaticFieldRef<Integer>() // AddPermissionDenied
                .inClass(WindowManagerGlobalRef.targetClass)
                .named("ADD_PERMISSION_DENIED")
                .withDefault(-8);
    }
}
