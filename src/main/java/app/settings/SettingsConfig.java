/*
 * Compile-time constants for the debug switch, settings package, build channel and a message
 * provider name.
 */
package app.settings;

public final class SettingsConfig {
  public static final boolean IS_DEBUG = false;
  public static final String SETTINGS_PACKAGE = "com.dalbera.lib.settings";
  public static final String BUILD_CHANNEL = "release";
  public static final String MESSAGE_PROVIDER = "net.pro.playmods.sqlite.MessageProvider";
}
