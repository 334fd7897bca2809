/*
 * Loads android.app.ApplicationPackageManager by name and describes its mPM instance field with a
 * raw FieldRefBuilder, so no value type is fixed.
 */
package android.reflect;

import compat.reflect.FieldRefBuilder;
import compat.reflect.ReflectLookup;

public final class ApplicationPackageManagerReflect {
    public static final Class packageManagerClass = ReflectLookup.loadClass("android.app.ApplicationPackageManager");
    public static final FieldRefBuilder mPmField = new FieldRefBuilder()
            .setTargetClass(packageManagerClass)
            .setFieldName("mPM");
}
