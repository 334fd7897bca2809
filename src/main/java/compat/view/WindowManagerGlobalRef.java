/*
 * Holds two static field handles on WindowManagerGlobal, which is loaded by name: the cached
 * window manager service object and an integer constant for a denied add permission.
 */
package compat.view;

import compat.reflect.ReflectLookup;
import compat.reflect.StaticFieldRefBuilder;

public final class WindowManagerGlobalRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.view.WindowManagerGlobal");

    public static final StaticFieldRefBuilder<Object> sWindowManagerServiceField;

    public static final StaticFieldRefBuilder<Integer> addPermissionDeniedField;

    static {
        // The handle is typed Object and static, so reading it needs no WindowManagerGlobal
        // instance.
        sWindowManagerServiceField = new StaticFieldRefBuilder<>()
                .setTargetClass(WindowManagerGlobalRef.targetClass)
                .setFieldName("sWindowManagerService");

        // The configured default for this constant is -8.
        addPermissionDeniedField = new StaticFieldRefBuilder<Integer>() // AddPermissionDenied
                .setTargetClass(WindowManagerGlobalRef.targetClass)
                .setFieldName("ADD_PERMISSION_DENIED")
                .setDefaultValue(-8);
    }
}
