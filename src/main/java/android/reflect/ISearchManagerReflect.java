/*
 * Only loads android.app.ISearchManager and its nested Stub class by name; no fields or methods
 * are described.
 */
package android.reflect;

import compat.reflect.ReflectLookup;

public final class ISearchManagerReflect {
    public static final Class searchManagerClass = ReflectLookup.loadClass("android.app.ISearchManager");
    public static final class ISearchManagerStub{
        public static final Class stubClass = ReflectLookup.loadClass("android.app.ISearchManager$Stub");
    }
}
