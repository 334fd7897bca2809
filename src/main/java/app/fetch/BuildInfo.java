package app.fetch;

/**
 * Holds information about various build-specific runtime values that do not change.
 */
public final class BuildInfo {
    public static final String LIBRARY_PACKAGE = "com.cc.hyperengine.utils";

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
