/*
 * Compile-time constants for the package name, the debug flag, which is off, and the build type.
 */
package app.ad.core;

public final class AdConstants {
    public static final String PACKAGE_NAME = "com.dalbera.ad.audience";
	public static final boolean DEBUG_MODE = false;
    public static final String BUILD_TYPE = "release";
}
