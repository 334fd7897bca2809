package android.reflect.usage;

import compat.reflect.ReflectLookup;

/**
 * Provides access to methods and fields of android.app.usage.IUsageStatsManager
 *
 */

public final class UsageStatsManagerReflect {

    // this class
    public static final Class usageStatsManagerClass = ReflectLookup.loadClass("android.app.usage.IUsageStatsManager");

    /**
     * Used to lookup android.app.usage.IUsageStatsManager$Stub methods and fields
     */
    public final static class UsageStatsManagerStub {

        // this class
        public static final Class stubClass = ReflectLookup.loadClass("android.app.usage.IUsageStatsManager$Stub");

    }
}
