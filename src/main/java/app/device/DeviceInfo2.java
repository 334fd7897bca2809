package app.device;

import compat.reflect.SdkFlags;

/**
 * Which ROM-specific permission pages and notices apply on this device.
 */
public final class DeviceInfo2 {
    private DeviceInfo2() {
    }

    public static boolean isMiui() {
        return SdkFlags.isMiui();
    }

    /**
     * ROMs that keep apps from starting on their own until the user allows it.
     */
    public static boolean isAutoStartRom() {
        return SdkFlags.isMiui() || SdkFlags.isEmui() || DeviceChecks.isOppo() || DeviceChecks.isVivo();
    }

    /**
     * ROMs with a separate permission for opening pages from the background.
     */
    public static boolean needsBackgroundStartCheck() {
        return SdkFlags.isMiui() || DeviceChecks.isVivo();
    }
}
