/*
 * Resolves the IWindowManager interface and its nested Binder Stub class by name, each kept as its
 * own static reference.
 */
package compat.view;

import compat.reflect.ReflectLookup;

public final class WindowManagerRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.view.IWindowManager");


    public static final class WindowManagerStub {
        public static final Class targetClass = ReflectLookup.loadClass("android.view.IWindowManager$Stub");
    }
}
