/*
 * Holds fixed build settings as compile-time constants: debug off, the package name, the release
 * channel and the name of the data provider class.
 */
package app.tk.config;

public final class TkConfig {
    /**
     * 测试模式开关
     */
    public static final boolean DEBUG = false;
    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.dalbera.archive.tk";
    /**
     * 构建类型
     */
    public static final String CHANNEL = "release";
    /**
     * 对外数据提供者
     */
    public static final String PROVIDER_CLASS = "net.pro.playmods.tk.provider.TKGameProvider";
}
