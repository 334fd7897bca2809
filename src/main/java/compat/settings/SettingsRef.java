package compat.settings;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.provider.Settings;

import app.common.runtime.reflect.core.FieldRef;
import app.common.runtime.reflect.core.MethodRef;
import app.common.runtime.reflect.core.Reflector;
import app.common.runtime.reflect.core.StaticFieldRef;

public final class SettingsRef {

    /**
     * Container for per-table references; each nested class targets one settings table.
     */
    public static final Class targetClass = Settings.class;

    public static final class SystemSettingsRef {

        public static final Class targetClass = Settings.System.class;

        /**
         * Static cache object of the table; per-instance fields are read from it through the cache
         * references below.
         */
        public static final StaticFieldRef nameValueCacheField;

        /**
         * Static holder of the provider for this table, separate from the cache.
         */
        public static final StaticFieldRef providerHolderField;

        static {
            // Both references resolve when this class loads, so one missing name does not stop the
            // other.
            nameValueCacheField = new StaticFieldRef<>().inClass(Settings.System.class).named("sNameValueCache");
            providerHolderField = new StaticFieldRef<>().inClass(Settings.System.class).named("sProviderHolder");
        }
    }

    public static final class SecureSettingsRef {

        public static final Class targetClass = Settings.Secure.class;

        public static final StaticFieldRef nameValueCacheField;

        public static final StaticFieldRef providerHolderField;

        static {
            // Same two static names as the system table, resolved against the secure table.
            nameValueCacheField = new StaticFieldRef<>().inClass(Settings.Secure.class).named("sNameValueCache");
            providerHolderField = new StaticFieldRef<>().inClass(Settings.Secure.class).named("sProviderHolder");
        }
    }

    public static final class ContentProviderHolderRef {

        /**
         * Nested class found by name, so every member reference below is unresolved when this
         * lookup fails.
         */
        public static final Class targetClass = Reflector.findClass("android.provider.Settings$ContentProviderHolder");

        public static final FieldRef<Object> contentProviderField;

        public static final MethodRef getProviderMethod;

        static {
            // Cached provider instance inside the holder, readable without calling the getter.
            contentProviderField = new FieldRef<Object>()
                    .inClass(ContentProviderHolderRef.targetClass)
                    .named("mContentProvider");

            // Getter taking a resolver; the parameter list must match exactly for the lookup to
            // succeed.
            getProviderMethod = new MethodRef<>()
                    .inClass(ContentProviderHolderRef.targetClass)
                    .named("getProvider")
                    .withParams(ContentResolver.class);
        }
    }


    public static final class NameValueCacheRef {

        /**
         * Cache type shared by all tables, found by name.
         */
        public static final Class targetClass = Reflector.findClass("android.provider.Settings$NameValueCache");

        /**
         * Raw references so the same field can be read on the cache of any table.
         */
        public static final FieldRef contentProviderField;

        public static final FieldRef providerHolderField;

        static {
            contentProviderField = new FieldRef<>()
                    .inClass(NameValueCacheRef.targetClass)
                    .named("mContentProvider");

            // Holder inside the cache, distinct from the static holder of each table.
            providerHolderField = new FieldRef<>()
                    .inClass(NameValueCacheRef.targetClass)
                    .named("mProviderHolder");

        }
    }

    @TargetApi(17)
    public static final class SettingsConfigRef {

        /**
         * Name built from the public settings class plus a nested suffix, so a rename of the outer
         * class follows automatically.
         */
        public static final Class targetClass = Reflector.findClass(Settings.class.getName() + "$Config");

        public static final StaticFieldRef nameValueCacheField;

        public static final StaticFieldRef providerHolderField;

        static {
            nameValueCacheField = new StaticFieldRef<>().inClass(SettingsConfigRef.targetClass).named("sNameValueCache");
            // Missing holder here is expected and stays silent, unlike the other tables, which
            // warn.
            providerHolderField = new StaticFieldRef<>().inClass(SettingsConfigRef.targetClass).named("sProviderHolder").warnIfMissing(false);
        }
    }

    @TargetApi(17)
    public static final class GlobalSettingsRef {

        /**
         * Same pair of static names as the system and secure tables.
         */
        public static final Class targetClass = Settings.Global.class;

        public static final StaticFieldRef nameValueCacheField;

        public static final StaticFieldRef providerHolderField;

        static {
            // Resolved eagerly at class load, like the other tables.
            nameValueCacheField = new StaticFieldRef<>().inClass(Settings.Global.class).named("sNameValueCache");
            providerHolderField = new StaticFieldRef<>().inClass(Settings.Global.class).named("sProviderHolder");
        }
    }
}
