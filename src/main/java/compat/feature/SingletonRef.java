/*
 * Exposes reflective handles to android.util.Singleton: its get method and its mInstance field.
 * Both are bound to the class loaded by name on the line below.
 */
package compat.feature;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class SingletonRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.util.Singleton");

    public static final MethodRefBuilder getMethod;

    public static final FieldRefBuilder<Object> instanceField;

    static {
        getMethod = new MethodRefBuilder<>()
                .setTargetClass(SingletonRef.targetClass)
                .setMethodName("get");

        // This is an instance field handle, so reading or writing it needs a Singleton object,
        // unlike the static handles used elsewhere in this package.
        instanceField = new FieldRefBuilder<Object>()
                .setTargetClass(SingletonRef.targetClass)
                .setFieldName("mInstance");
    }
}
