package android.reflect;

import android.content.Context;

import app.base.lib.reflect.builder.FieldRefBuilder;
import app.base.lib.reflect.builder.MethodRefBuilder;
import app.base.lib.reflect.builder.ReflectLookup;

/**
 * Field and method handles into ContextImpl, the hidden concrete Context class.
 */
public final class ContextImplReflect {
    public static final Class contextImplClass = ReflectLookup.findClass("android.app.ContextImpl");
    /**
     * mPackageInfo is left untyped because its class is hidden.
     */
    public static final FieldRefBuilder packageInfoField = new FieldRefBuilder()
            .fieldOwner(contextImplClass)
            .fieldName("mPackageInfo");
    public static final FieldRefBuilder<ClassLoader> classLoaderField = new FieldRefBuilder<ClassLoader>()
            .fieldOwner(contextImplClass)
            .fieldName("mClassLoader");
    /**
     * mBasePackageName and mOpPackageName are both package names that this context reports to the
     * system.
     */
    public static final FieldRefBuilder<String> basePackageNameField = new FieldRefBuilder<String>()
            .fieldOwner(contextImplClass)
            .fieldName("mBasePackageName");
    public static final FieldRefBuilder packageManagerField = new FieldRefBuilder()
            .fieldOwner(contextImplClass)
            .fieldName("mPackageManager");

    /**
     * Returns the restricted context wrapper that the platform gives to broadcast receivers.
     */
    public static final MethodRefBuilder getReceiverRestrictedContextMethod = new MethodRefBuilder()
            .methodOwner(contextImplClass)
            .methodName("getReceiverRestrictedContext");
    /**
     * setOuterContext sets the context that ContextImpl hands out as the outer one.
     */
    public static final MethodRefBuilder setOuterContextMethod = new MethodRefBuilder<Void>()
            .methodOwner(contextImplClass)
            .methodName("setOuterContext").methodParams(Context.class);

    /**
     * The cached external directories are kept per context, so they are reached here as fields.
     */
    public static final FieldRefBuilder externalCacheDirField = new FieldRefBuilder().fieldOwner(contextImplClass).fieldName("mExternalCacheDir");
    public static final FieldRefBuilder externalFilesDirField = new FieldRefBuilder().fieldOwner(contextImplClass).fieldName("mExternalFilesDir");
    public static final FieldRefBuilder<String> opPackageNameField = new FieldRefBuilder<String>().fieldOwner(contextImplClass).fieldName("mOpPackageName");
    public static final FieldRefBuilder displayAdjustmentsField = new FieldRefBuilder().fieldOwner(contextImplClass).fieldName("mDisplayAdjustments");
}
