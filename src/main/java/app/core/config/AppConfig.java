/*
 * Compile-time build constants for a release build with debugging off, plus product name, package
 * name, file provider authority and web-process suffix strings.
 */
package app.core.config;

public final class AppConfig {
    public static final String BUILD_TYPE = "release";
    public static final String PRODUCT_NAME = "playmodspro";
    public static final boolean DEBUG = false;
    public static final String FILE_PROVIDER_AUTHORITY = "net.pro.playmods.fileprovider";
    public static final String PACKAGE_NAME = "com.dalbera.lib";
    public static final String H5_PROCESS_SUFFIX = ":playmods_h5";
}
