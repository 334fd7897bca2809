package app.vhost;

/**
 * 虚拟宿主环境 - 常量配置
 * 包含宿主包名、构建类型等核心参数
 */
public final class HostConstants {

    /** 是否为调试构建 */
    public static final boolean DEBUG = false;

    /** 虚拟容器插件包名 */
    public static final String PLUGIN_PACKAGE = "com.dalbera.plugin.virtual_host";

    /** 当前构建类型 */
    public static final String BUILD_TYPE = "release";

    /** 宿主进程名称列表（逗号分隔） */
    public static final String PROCESS_NAMES = ":vfa,:fixVS,:vfcore,:ScaleActivityManager";

    /** ContentProvider 认证地址 */
    public static final String PROVIDER_AUTHORITY = "net.pro.playmods.provider.VSProvider";
}
