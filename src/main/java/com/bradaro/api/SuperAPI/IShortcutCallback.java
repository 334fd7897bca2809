package com.bradaro.api.SuperAPI;

import android.content.Context;
import android.content.Intent;

/**
 * apk 渠道 sdk 接入 sdk 下发应用快捷方式的回调方法
 */
public interface IShortcutCallback {
    /**
     * 实现注册快捷方式的广播
     */
    void onShortcutInstallResult(Context context, Intent data);
}
