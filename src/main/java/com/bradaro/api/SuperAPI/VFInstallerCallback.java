package com.bradaro.api.SuperAPI;

import android.content.pm.PackageInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 供SDK调用
 */
public interface VFInstallerCallback {
    /**
     * SDK反馈安装结果
     */
    void afterInstall(int strMsg);

    /**
     * 获取下载应用包信息到SDK
     */
    void handleInstallAppInfo(@NotNull PackageInfo strPkgName);
}
