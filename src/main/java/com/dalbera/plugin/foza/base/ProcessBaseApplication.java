package com.dalbera.plugin.foza.base;

import android.app.Application;
import android.os.Binder;
import android.os.Handler;

/**
 * 进程基类
 */
public class ProcessBaseApplication extends Application {

    /**
     * 基础Application
     */
    public static ProcessBaseApplication mBaseApplication;

    /**
     * 主进程的Handler
     */
    private Handler mainHandler = new Handler();

    /**
     * The static field is set only here, so it stays null until the framework has created this
     * Application and called onCreate; code that reads it earlier sees null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mBaseApplication = this;
    }

    /**
     * 带入主进程执行
     *
     * @param runnable Runnable
     */
    public void post(Runnable runnable) {
        // The handler was built on the thread that created this object, normally the main thread,
        // so the runnable runs there and not on the caller's thread.
        mainHandler.post(runnable);
    }

    /**
     * 延迟带入主进程执行
     *
     * @param runnable    Runnable
     * @param animeMillis 延迟的时间
     */
    public void postDelayed(Runnable runnable, long animeMillis) {
        mainHandler.postDelayed(runnable, animeMillis);
    }

    /**
     * 延迟500ms带入主进程执行
     *
     * @param runnable Runnable
     */
    public void postDelayed_500(Runnable runnable) {
        // Same as postDelayed with a fixed 500 ms delay.
        mainHandler.postDelayed(runnable, 500);
    }

    /**
     * ApplicationStart 之前的处理
     *
     * @param channel     渠道
     * @param processName 进程名字
     */
    public void beforeApplicationCreate(String channel, String processName) {

    }

    /**
     * ApplicationStart 之后的处理
     *
     * @param channel     渠道
     * @param processName 进程名字
     */
    public void afterApplicationCreate(String channel, String processName) {

    }

    /**
     * 获取共用的Binder对象
     */
    public Binder getFloatCommonBinder() {
        // Base default: there is no shared binder unless a subclass supplies one, so callers must
        // handle null.
        return null;
    }

    /**
     * 获取当前包名的二进制是否为32位
     *
     * @param packageName 包名
     * @return true 32位，false 64位
     */
    public boolean isBit32(String packageName) {
        // Base default treats every package as 64-bit until a subclass overrides this.
        return false;
    }

    /**
     * 获取当然包名的IMEI
     *
     * @param packageName 包名
     * @return IMEI
     */
    public String getImei(String packageName) {
        // Base default: no IMEI is known for any package, so the result is null.
        return null;
    }

    /**
     * 获取当前包名是否断网
     *
     * @param packageName 包名
     * @return true 断网，false 联网
     */
    public boolean isNetBlock(String packageName) {
        // Base default: no package is blocked from the network.
        return false;
    }

    /**
     * 获取pip的开关情况
     *
     * @param packageName 包名
     * @return true 启动，false 关闭
     */
    public boolean isEnterPip(String packageName) {
        // Base default: picture-in-picture is off for every package.
        return false;
    }

    /**
     * 获取Mod的最新MD5
     *
     * @param packageName 包名
     * @param versionCode app启动的版本号
     * @return 对应的MD5
     */
    public String getLatestModMd5(String packageName, int versionCode) {
        // Base default: no mod MD5 is known, so callers must handle null.
        return null;
    }


    /**
     * 获取漏出的重定向文件名
     *
     * @return 获取漏出的重定向文件名
     */
    public String getRedirectFile() {
        return null;
    }
}
