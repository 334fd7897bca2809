package app.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import java.io.Serializable;

public class ProviderCalls {

    public static Bundle callProvider(String authority, Context context, String method, String arg, Bundle extras, int retryCount) throws IllegalAccessException {
        // Extras get this class's loader so parcelables inside them can be resolved; extras must
        // not be null, or this line throws.
        extras.setClassLoader(ProviderCalls.class.getClassLoader());
        return ProviderClients.callProvider(context,
                new Uri.Builder().scheme("content").authority(authority).build(),
                method, arg, extras, retryCount);
    }


    public static Bundle callSafe(String authority, String method, String arg, Bundle bundle, int retryCount) {
        Bundle result = null;
        try {
            // IllegalAccessException here means the remote call failed; it is caught below,
            // leaving result null.
            result = callProvider(authority, UIApp.getInstance(), method, arg, bundle, retryCount);
            if (result != null) {
                // The loader is set so callers can read custom parcelables from the reply.
                result.setClassLoader(ProviderCalls.class.getClassLoader());
            }

        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static Bundle callDefault(String authority, String method, String arg, Bundle bundle) {
        // 3 is the number of extra acquire attempts after the first, each after a 100 ms pause.
        return callSafe(authority, method, arg, bundle, 3);
    }

    public static final class ProviderCallBuilder {
        private Context context;
        private Bundle extras = new Bundle();
        private String authority;
        private String method;
        private String arg;
        /**
         * This value is passed as the retry count, not a time: 5 allows up to five extra acquire
         * attempts, about 500 ms of waiting.
         */
        private int timeout = 5;

        public ProviderCallBuilder(Context context, String authority) {
            this.context = context;
            this.authority = authority;
        }

        /**
         * Picks the typed put by the value's runtime class in this order; a null value is skipped,
         * and a type matching no branch throws IllegalArgumentException. Boolean, Integer and
         * String are also Serializable, so their branches must come before the Serializable one to
         * keep their typed puts.
         */
        public ProviderCallBuilder putExtra(String key, Object value) {
            if (value != null) {
                if (value instanceof Boolean) {
                    extras.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    extras.putInt(key, (Integer) value);
                } else if (value instanceof String) {
                    extras.putString(key, (String) value);
                } else if (value instanceof Serializable) {
                    extras.putSerializable(key, (Serializable) value);
                } else if (value instanceof Bundle) {
                    extras.putBundle(key, (Bundle) value);
                } else if (value instanceof Parcelable) {
                    extras.putParcelable(key, (Parcelable) value);
                } else if (value instanceof int[]) {
                    extras.putIntArray(key, (int[]) value);
                } else {
                    throw new IllegalArgumentException("Unknown type " + value.getClass()
                            + " in Bundle.");
                }
            }
            return this;
        }

        public ProviderCallBuilder setMethod(String method) {
            this.method = method;
            return this;
        }

        public ProviderCallBuilder setArg(String arg) {
            this.arg = arg;
            return this;
        }

        public Bundle call() throws IllegalAccessException {
            return callProvider(authority, context, method, arg, extras, timeout);
        }

        /**
         * Like call, but a failed remote call prints the stack trace and yields null.
         */
        public Bundle callOrNull() {
            try {
                return call();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        public ProviderCallBuilder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

    }

    /**
     * Delegates to callDefault, so it uses that path's retry count of 3.
     */
    public static Bundle callWithClass(String authority, Class componentClazz, String method, String arg, Bundle extras) {
        return callDefault(authority, method, arg, extras);
    }

}
