package app.install.helper;

/**
 * App安装过程状态
 *
 */
public enum  InstallStatus {
    /**
     * Declaration order is the order of the install stages, from start through the copy steps.
     */
    STATUS_NONE, // 无状态
    STATUS_START, // 开始安装
    STATUS_CHECK, // 正在检查安装包有效性
    STATUS_UNZIP, // 正在解压安装包
    STATUS_INSTALL, // 正在安装(应用上架至VS)
    STATUS_COPY_OBB, // 正在复制OBB包
    STATUS_COPY_DATA, // 正在复制数据包
}
