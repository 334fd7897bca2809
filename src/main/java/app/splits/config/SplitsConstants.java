/*
 * Holds fixed build values: a release build type, debugging off, and the splits package name.
 */
package app.splits.config;

/**
 * The final class for constants.
 */
public final class SplitsConstants {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String SPLITS_PACKAGE ="com.dalbera.lib.splits";
}
