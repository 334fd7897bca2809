package compat.view;

import android.view.Display;

import app.common.runtime.reflect.core.StaticFieldRef;

public final class DisplayRef {

    /**
     * Public class used directly; the field below is private and static.
     */
    public static final Class targetClass = Display.class;

    public static final StaticFieldRef<Object> sWindowManagerField;

    static {
        // Static window manager field on the display class.
        sWindowManagerField = new StaticFieldRef<>()
                .inClass(Display.class)
                .named("sWindowManager");
    }
}
