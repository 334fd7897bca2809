package compat.view;

import android.view.Window;

import app.common.runtime.reflect.core.MethodRef;

public class WindowRef {

    /**
     * Public class used directly; the method is not part of the public surface.
     */
    public static final Class targetClass = Window.class;
    public static final MethodRef<Void> setExtraFlagsMethod;

    static {
        // Two int parameters; lookup fails if the signature differs.
        setExtraFlagsMethod = new MethodRef<Void>()
                .inClass(WindowRef.targetClass)
                .named("setExtraFlags")
                .withParams(int.class, int.class);
    }
}
