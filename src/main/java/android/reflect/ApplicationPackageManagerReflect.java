package android.reflect;

import app.base.lib.reflect.builder.FieldRefBuilder;
import app.base.lib.reflect.builder.ReflectLookup;

/**
 * ApplicationPackageManager is the hidden class behind Context.getPackageManager().
 */
public final class ApplicationPackageManagerReflect {
    public static final Class packageManagerClass = ReflectLookup.findClass("android.app.ApplicationPackageManager");
    /**
     * mPM holds the package manager service proxy that the wrapper forwards calls to.
     */
    public static final FieldRefBuilder mPmField = new FieldRefBuilder()
            .fieldOwner(packageManagerClass)
            .fieldName("mPM");
}
