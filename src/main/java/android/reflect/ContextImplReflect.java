/*
 * Loads android.app.ContextImpl by name and describes eight of its instance fields and two of its
 * methods, for reading or replacing a context's internals. Only the class-loader field and the two
 * package-name fields carry a value type. The remaining fields and both method handles are raw.
 */
package android.reflect;

import android.content.Context;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class ContextImplReflect {
    public static final Class contextImplClass = ReflectLookup.loadClass("android.app.ContextImpl");
    public static final FieldRefBuilder packageInfoField = new FieldRefBuilder()
            .setTargetClass(contextImplClass)
            .setFieldName("mPackageInfo");
    /**
     * One of only three typed field handles here; it is fixed to ClassLoader.
     */
    public static final FieldRefBuilder<ClassLoader> classLoaderField = new FieldRefBuilder<ClassLoader>()
            .setTargetClass(contextImplClass)
            .setFieldName("mClassLoader");
    public static final FieldRefBuilder<String> basePackageNameField = new FieldRefBuilder<String>()
            .setTargetClass(contextImplClass)
            .setFieldName("mBasePackageName");
    public static final FieldRefBuilder packageManagerField = new FieldRefBuilder()
            .setTargetClass(contextImplClass)
            .setFieldName("mPackageManager");

    /**
     * No parameter types are given for this lookup, whereas setOuterContextMethod pins a single
     * Context parameter.
     */
    public static final MethodRefBuilder getReceiverRestrictedContextMethod = new MethodRefBuilder()
            .setTargetClass(contextImplClass)
            .setMethodName("getReceiverRestrictedContext");
    /**
     * Built with Void but declared raw, so the Void result type is not visible to callers.
     */
    public static final MethodRefBuilder setOuterContextMethod = new MethodRefBuilder<Void>()
            .setTargetClass(contextImplClass)
            .setMethodName("setOuterContext").setParamTypes(Context.class);

    /**
     * The external cache and external files directory fields, like the display-adjustments field
     * below, are raw handles with no value type.
     */
    public static final FieldRefBuilder externalCacheDirField = new FieldRefBuilder().setTargetClass(contextImplClass).setFieldName("mExternalCacheDir");
    public static final FieldRefBuilder externalFilesDirField = new FieldRefBuilder().setTargetClass(contextImplClass).setFieldName("mExternalFilesDir");
    /**
     * mOpPackageName is typed String, like basePackageNameField, so both package-name handles
     * share one value type.
     */
    public static final FieldRefBuilder<String> opPackageNameField = new FieldRefBuilder<String>().setTargetClass(contextImplClass).setFieldName("mOpPackageName");
    public static final FieldRefBuilder displayAdjustmentsField = new FieldRefBuilder().setTargetClass(contextImplClass).setFieldName("mDisplayAdjustments");
}
