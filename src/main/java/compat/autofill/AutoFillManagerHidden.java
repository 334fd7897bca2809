/*
 * Holds Class handles for an autofill manager interface and its nested Stub, both loaded by name;
 * each handle is null when loading fails.
 */
package compat.autofill;

import compat.reflect.ReflectLookup;

public final class AutoFillManagerHidden {
    public static final Class autoFillManagerClass =
            ReflectLookup.loadClass("android.view.autofill.IAutoFillManager");

    public static final class AutoFillManagerStub {
        public static final Class stubClass =
                ReflectLookup.loadClass("android.view.autofill.IAutoFillManager$Stub");
    }
}
