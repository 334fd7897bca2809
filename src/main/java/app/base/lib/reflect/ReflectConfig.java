/*
 * Holds compile-time constants: debugging off, a package name string and the release build type.
 */
package app.base.lib.reflect;

public final class ReflectConfig {
    public static final boolean debug = false;
    public static final String packageName = "com.dalbera.lib.ref";
    public static final String buildType = "release";
}
