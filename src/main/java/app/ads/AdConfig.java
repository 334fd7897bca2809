/*
 * Fixed build constants: package name, debug flag off, release build type.
 */
package app.ads;

public final class AdConfig {
    
    public static final String PACKAGE_NAME = "com.dalbera.ad.applovin";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
