/*
 * Gives a static field handle to Display.sWindowManager; it is typed Object and read or written
 * without any Display instance.
 */
package compat.view;

import android.view.Display;

import compat.reflect.StaticFieldRefBuilder;

public final class DisplayRef {

    public static final Class targetClass = Display.class;

    public static final StaticFieldRefBuilder<Object> sWindowManagerField;

    static {
        sWindowManagerField = new StaticFieldRefBuilder<>()
                .setTargetClass(Display.class)
                .setFieldName("sWindowManager");
    }
}
