/*
 * Describes Window.setExtraFlags as an instance method returning Void, so invoking it needs a
 * Window and two int arguments.
 */
package compat.view;

import android.view.Window;

import compat.reflect.MethodRefBuilder;

public class WindowRef {

    public static final Class targetClass = Window.class;
    public static final MethodRefBuilder<Void> setExtraFlagsMethod;

    static {
        setExtraFlagsMethod = new MethodRefBuilder<Void>()
                .setTargetClass(WindowRef.targetClass)
                .setMethodName("setExtraFlags")
                .setParamTypes(int.class, int.class);
    }
}
