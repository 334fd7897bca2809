package app.video2;

/**
 * Constants generated for the module
 */
public final class VideoConfig {

    /** Application package name */
    public static final String PACKAGE_NAME = "com.dalbera.video";

    /** Whether the current BuildConfig is debug mode */
    public static final boolean DEBUG = false;

    /** The current build type */
    public static final String BUILD_TYPE = "release";
}
