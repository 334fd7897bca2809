package android.reflect;

import app.base.lib.reflect.builder.ReflectLookup;

/**
 * Class handles for the hidden search service interface and its Stub.
 */
public final class ISearchManagerReflect {
    public static final Class searchManagerClass = ReflectLookup.findClass("android.app.ISearchManager");
    public static final class ISearchManagerStub{
        public static final Class stubClass = ReflectLookup.findClass("android.app.ISearchManager$Stub");
    }
}
