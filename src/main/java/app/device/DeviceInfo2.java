package app.device;

import android.provider.Settings;

import com.dalbera.lib.app.LibApplication;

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

    /**
     * MIUI, whose Android 5 builds don't finish installs made through a PackageInstaller session.
     */
    public static boolean isLegacyRom() {
        return SdkFlags.isMiui();
    }

    /**
     * Vendor ROMs (EMUI, ColorOS) that put their own installer in place of the platform's session
     * install.
     */
    public static boolean isCustomRom() {
        return SdkFlags.isEmui() || DeviceChecks.isColorOS();
    }

    /**
     * Installs from unknown sources are switched off (the setting before Android 8's per-app
     * permission).
     */
    public static boolean isAppRestricted() {
        return Settings.Secure.getInt(LibApplication.instance.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 0;
    }
}
