/*
 * Release-build constants for the archive module: debug off, plus its package name and content
 * provider authority.
 */
package app.archive;

public final class ArchiveBuildConfig {
    public static final String PACKAGE_NAME = "com.dalbera.archive";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PROVIDER_AUTHORITY = "net.pro.playmods.archiveProvider";
}
