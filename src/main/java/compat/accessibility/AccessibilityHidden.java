/*
 * Holds Class handles for an accessibility manager interface and its nested Stub, both loaded by
 * name; each handle is null if loading fails.
 */
package compat.accessibility;

import compat.reflect.ReflectLookup;

public final class AccessibilityHidden {
    public static final Class accessibilityManagerClass =
            ReflectLookup.loadClass("android.view.accessibility.IAccessibilityManager");

    public static final class AccessibilityStub {
        public static final Class stubClass =
                ReflectLookup.loadClass("android.view.accessibility.IAccessibilityManager$Stub");
    }
}
