/*
 * Holds fixed build constants: debug off, release build type, package name.
 */
package game.module;

public final class BuildInfo {

    public static final boolean isDebug = false;

    public static final String packageName = "com.dalbera.lib.game_module";

    public static final String buildType = "release";
}
