/*
 * Provides a shared singleton that initializes the app context holder at startup and, on request,
 * notifies a callback on the main thread once VFPackageManager reports all apps ready or a
 * three-second wait expires.
 */
package com.bradaro.api.SuperAPI;

import app.loader.AppContextHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bradaro.api.compatibility.VFPackageManager;

public class VFCore {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final VFCore instance = new VFCore();

    public static VFCore get() {
        return instance;
    }

    private static final long WAIT_AFTER_STARTUP_TIMEOUT = 3000L;

    /**
     * 获取应用安装状态回调， 等待WAIT_AFTER_STARTUP_TIMEOUT .回调才注册生效
     */
    public void registerCoreCallback(final IVFCoreCallback callback) {
        // 查询应用安装情况的回调
        Runnable runnable = () -> new Thread(() -> {
            try {
                long time = System.currentTimeMillis();
                // Busy-waits on a worker thread and stops after 3000 ms even if apps are not
                // ready, so the callback fires up to about 6 seconds after registration (3 s delay
                // plus 3 s polling).
                while (!VFPackageManager.get().isAllAppsReady() && (System.currentTimeMillis() - time < WAIT_AFTER_STARTUP_TIMEOUT)) {
                    Thread.yield();
                }
                mainHandler.post(callback::onPackageManagerReady);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        // 等待3秒后执行
        mainHandler.postDelayed(runnable, WAIT_AFTER_STARTUP_TIMEOUT);

    }

    /**
     * sdk初始化
     */
    public void startup(Context context) {
        AppContextHolder.get().init(context);

    }
}
