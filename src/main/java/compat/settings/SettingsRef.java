/*
 * Collects reflective handles into the platform Settings classes. For each table (System, Secure,
 * Global and the nested Config) it targets the static sNameValueCache and sProviderHolder fields.
 * For the helper classes NameValueCache and ContentProviderHolder it targets the instance members
 * that hold the settings content provider. The objects stored in the static fields are instances
 * of those helper types, so a provider is reached in two steps: read a table's static field, then
 * apply a helper-class handle to the object it returns. Public table classes are named directly,
 * while hidden nested classes are loaded by their binary names.
 */
package compat.settings;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;
import compat.reflect.StaticFieldRefBuilder;

public final class SettingsRef {

    public static final Class targetClass = Settings.class;

    public static final class SystemSettingsRef {

        public static final Class targetClass = Settings.System.class;

        /**
         * This is a static field, so it is read without an instance; the object it holds is what
         * NameValueCacheRef's instance handles apply to.
         */
        public static final StaticFieldRefBuilder nameValueCacheField;

        public static final StaticFieldRefBuilder providerHolderField;

        static {
            // These two handles name the same two fields as the Secure, Global and Config refs and
            // differ only in the target class.
            nameValueCacheField = new StaticFieldRefBuilder<>().setTargetClass(Settings.System.class).setFieldName("sNameValueCache");
            providerHolderField = new StaticFieldRefBuilder<>().setTargetClass(Settings.System.class).setFieldName("sProviderHolder");
        }
    }

    public static final class SecureSettingsRef {

        public static final Class targetClass = Settings.Secure.class;

        public static final StaticFieldRefBuilder nameValueCacheField;

        public static final StaticFieldRefBuilder providerHolderField;

        static {
            nameValueCacheField = new StaticFieldRefBuilder<>().setTargetClass(Settings.Secure.class).setFieldName("sNameValueCache");
            providerHolderField = new StaticFieldRefBuilder<>().setTargetClass(Settings.Secure.class).setFieldName("sProviderHolder");
        }
    }

    public static final class ContentProviderHolderRef {

        public static final Class targetClass = ReflectLookup.loadClass("android.provider.Settings$ContentProviderHolder");

        /**
         * This is an instance field, so reading it needs a holder object, such as the value read
         * through a table's providerHolderField.
         */
        public static final FieldRefBuilder<Object> contentProviderField;

        public static final MethodRefBuilder getProviderMethod;

        static {
            contentProviderField = new FieldRefBuilder<Object>()
                    .setTargetClass(ContentProviderHolderRef.targetClass)
                    .setFieldName("mContentProvider");

            // getProvider takes a ContentResolver, so invoking it needs both a holder instance and
            // a resolver argument.
            getProviderMethod = new MethodRefBuilder<>()
                    .setTargetClass(ContentProviderHolderRef.targetClass)
                    .setMethodName("getProvider")
                    .setParamTypes(ContentResolver.class);
        }
    }


    public static final class NameValueCacheRef {

        public static final Class targetClass = ReflectLookup.loadClass("android.provider.Settings$NameValueCache");

        /**
         * Both handles here are instance fields of a cache object and are raw builders with no
         * declared value type.
         */
        public static final FieldRefBuilder contentProviderField;

        public static final FieldRefBuilder providerHolderField;

        static {
            contentProviderField = new FieldRefBuilder<>()
                    .setTargetClass(NameValueCacheRef.targetClass)
                    .setFieldName("mContentProvider");

            providerHolderField = new FieldRefBuilder<>()
                    .setTargetClass(NameValueCacheRef.targetClass)
                    .setFieldName("mProviderHolder");

        }
    }

    /**
     * TargetApi records API 17 for lint checks only; it adds no run-time version guard.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static final class SettingsConfigRef {

        /**
         * The name is built from Settings.class.getName() plus the nested suffix, which yields
         * android.provider.Settings$Config.
         */
        public static final Class targetClass = ReflectLookup.loadClass(Settings.class.getName() + "$Config");

        public static final StaticFieldRefBuilder nameValueCacheField;

        public static final StaticFieldRefBuilder providerHolderField;

        static {
            nameValueCacheField = new StaticFieldRefBuilder<>().setTargetClass(SettingsConfigRef.targetClass).setFieldName("sNameValueCache");
            // Only this handle switches error logging off, so a failed lookup of sProviderHolder
            // on Config is handled quietly, while the other handles here leave that setting
            // unchanged.
            providerHolderField = new StaticFieldRefBuilder<>().setTargetClass(SettingsConfigRef.targetClass).setFieldName("sProviderHolder").setLogErrors(false);
        }
    }

    /**
     * Settings.Global is named as a class literal, so initializing this nested class needs that
     * class to exist; the annotation itself checks nothing at run time.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static final class GlobalSettingsRef {

        public static final Class targetClass = Settings.Global.class;

        public static final StaticFieldRefBuilder nameValueCacheField;

        public static final StaticFieldRefBuilder providerHolderField;

        static {
            nameValueCacheField = new StaticFieldRefBuilder<>().setTargetClass(Settings.Global.class).setFieldName("sNameValueCache");
            providerHolderField = new StaticFieldRefBuilder<>().setTargetClass(Settings.Global.class).setFieldName("sProviderHolder");
        }
    }
}
