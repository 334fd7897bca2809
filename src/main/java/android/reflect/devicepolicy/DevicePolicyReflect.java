package android.reflect.devicepolicy;

import compat.reflect.ReflectLookup;

/**
 * Provides access to methods and fields of android.app.admin.IDevicePolicyManager
 *
 */

public final class DevicePolicyReflect {

    // this class
    public static final Class devicePolicyManagerClass = ReflectLookup.loadClass("android.app.admin.IDevicePolicyManager");

    /**
     * Used to lookup android.app.admin.IDevicePolicyManager$Stub methods and fields
     */
    public final static class DevicePolicyStub {

        // this class
        public static final Class stubClass = ReflectLookup.loadClass("android.app.admin.IDevicePolicyManager$Stub");

    }
}
