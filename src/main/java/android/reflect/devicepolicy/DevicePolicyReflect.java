package android.reflect.devicepolicy;

import app.virtual.engine.reflect.core.ReflectLookup;

/**
 * Provides access to methods and fields of android.app.admin.IDevicePolicyManager
 *
 */

public final class DevicePolicyReflect {

    // this class
    public static final Class devicePolicyManagerClass = ReflectLookup.forName("android.app.admin.IDevicePolicyManager");

    /**
     * Used to lookup android.app.admin.IDevicePolicyManager$Stub methods and fields
     */
    public final static class DevicePolicyStub {

        // this class
        public static final Class stubClass = ReflectLookup.forName("android.app.admin.IDevicePolicyManager$Stub");

    }
}
