/*
 * Compile-time constants: a debug flag, a resource package prefix, an app identifier, a
 * process-name suffix for a multi-process module, a FileProvider authority and the build type.
 */
package app.config8;

public final class AppConfig {
    /**
     * 是否debug
     */
    public static final boolean debug = false;

    /**
     * 该模块资源前置
     */
    public static final String resBasePackage = "com.dalbera.lib.base_res";

    /**
     * 应用标识
     */
    public static final String appName = "playmodspro";

    /**
     * 多进程时，该模块的进程名后缀
     */
    public static final String h5ProcessSuffix = ":playmods_h5";

    /**
     * FileProvider提供者
     */
    public static final String fileProviderAuthority = "net.pro.playmods.fileprovider";

    /**
     * 构建类型
     */
    public static final String buildType = "release";

}
