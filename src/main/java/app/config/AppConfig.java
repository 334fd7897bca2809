/*
 * Holds fixed build values as compile-time constants: package name, build type, version name and
 * code, channel, debug flag and a content provider authority.
 */
package app.config;

public final class AppConfig {

    public static final String packageName = "net.pro.playmods";
    public static final String buildType = "release";
    public static final String versionName = "2.6.12";
    public static final String channel = "playmodspro";
    public static final String commentProviderAuthority = "net.pro.playmods.comment.CommentCacheProvider";
    public static final boolean isDebug = false;
    public static final int versionCode = 2024090509;


}
