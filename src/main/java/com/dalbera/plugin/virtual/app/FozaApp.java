package com.dalbera.plugin.virtual.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.bradaro.api.compatibility.IProcessCallback;
import com.bradaro.api.compatibility.VFActivityManager;
import com.bradaro.api.compatibility.VFExternalMethodObserverManager;
import com.dalbera.plugin.foza.base.ProcessBaseApplication;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.launch.HostApp;
import app.download.task.ProcessType;
import app.install2.HookSetup;
import app.lifecycle.LifecycleHooks;
import app.navigation.api.AppNavigator;

/**
 * Routes each Application lifecycle step to per-process hooks. Which hooks run depends on
 * processType, which is decided during attachBaseContext.
 */
public class FozaApp extends ProcessBaseApplication implements LifecycleHooks {

    private HostApp delegateApp;
    /**
     * 是否为64位手机
     */
    public boolean isPhone64Bit;
    /**
     * 获取进程的名字
     */
    public String processName;
    /**
     * 获取进程类型
     */
    public ProcessType processType;

    @Override
    public void attachBaseContext(Context context) {
        // 刚进Application校验是否为 64 位的硬件
        isPhone64Bit = Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0;
        // These visibility entries are added before the process-type callback is registered and
        // before super.attachBaseContext runs.
        VFActivityManager.get().addVisibilityOutsidePackage("net.pro.playmods.space_ap");
        VFActivityManager.get().addVisibilityOutsidePackage("net.pro.playmods");
        VFActivityManager.get().addVisibilityOutsidePackage("com.garnorio.market.space_ap");
        VFActivityManager.get().addVisibilityOutsidePackage("com.garnorio.market");
        VFActivityManager.get().addVisibilityOutsidePackage("com.tencent.mm");
        VFActivityManager.get().addVisibilityOutsidePackage("com.eg.android.AlipayGphone");
        VFActivityManager.get().addVisibilityOutsidePackage("com.maiyou.milu.heigu");
        // 确认当前进的进程
        VFExternalMethodObserverManager.registerProcessTypeCallback(new IProcessCallback() {
            @Override
            public void onFozaServiceProcess(String processName) {
                FozaApp.this.processName = processName;
                processType = ProcessType.Server;
                attachBaseContextFozaServerBefore(context);
            }

            @Override
            public void onHostProcess(String processName) {
                FozaApp.this.processName = processName;
                // A process name equal to the package name is the main process. Any other host
                // process is treated as a child process.
                if (context.getPackageName().equals(processName)) {
                    processType = ProcessType.Main;
                    attachBaseContextFozaMainBefore(context);
                } else {
                    processType = ProcessType.CHILD;
                    attachBaseContextFozaChildBefore(context);
                }
            }

            @Override
            public void onStubProcess(String processName) {
                FozaApp.this.processName = processName;
                processType = ProcessType.VAppClient;
                attachBaseContextFozaAppBefore(context);
            }

            @Override
            public boolean isAppChinaUnity(String s) {
                return false;
            }
        });
        // 之后执行 attach
        super.attachBaseContext(context);
        // 注册 host
        delegateApp = HostApp.create(context, getRedirectFile(), true);
        // The delegate is registered before the "after" hook, so each after-hook runs with the
        // host already registered.
        delegateApp.register();
        // Nothing in the callback sets Helper. A null or unmatched processType falls through to
        // the child hooks.
        if (ProcessType.Main.equals(processType)) {
            attachBaseContextFozaMainAfter(context);
        } else if (ProcessType.Server.equals(processType)) {
            attachBaseContextFozaServerAfter(context);
        } else if (ProcessType.Helper.equals(processType)) {
            attachBaseContextFozaHelperAfter(context);
        } else if (ProcessType.VAppClient.equals(processType)) {
            attachBaseContextFozaAppAfter(context);
        } else {
            attachBaseContextFozaChildAfter(context);
        }
    }

    @Override
    public void attachBaseContextFozaServerAfter(Context context) {
        HookSetup.afterServerAttach(context);
    }

    @Override
    public void attachBaseContextFozaServerBefore(Context context) {
        HookSetup.beforeServerAttach(context);
    }

    @Override
    public void attachBaseContextFozaMainAfter(Context context) {
        HookSetup.afterMainAttach(context);
    }

    @Override
    public void attachBaseContextFozaMainBefore(Context context) {
        HookSetup.beforeMainAttach(context);
    }

    @Override
    public void attachBaseContextFozaHelperAfter(Context context) {
        HookSetup.afterHelperAttach(context);
    }

    @Override
    public void attachBaseContextFozaHelperBefore(Context context) {
        HookSetup.beforeHelperAttach(context);
    }

    @Override
    public void attachBaseContextFozaChildAfter(Context context) {
        HookSetup.afterChildAttach(context);
    }

    @Override
    public void attachBaseContextFozaChildBefore(Context context) {
        HookSetup.beforeChildAttach(context);
    }

    @Override
    public void attachBaseContextFozaAppAfter(Context context) {
        HookSetup.afterAppAttach(context);
    }

    @Override
    public void attachBaseContextFozaAppBefore(Context context) {
        HookSetup.registerHooks(context);
    }

    /**
     * The host's pages (login, detail, VIP, ads, photo choice) that the virtual space opens.
     */
    public void setPmDelegateListener(AppNavigator listener) {
        UIApp.setNavigator(listener);
    }

    public boolean isPhone64Bit() {
        return isPhone64Bit;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegateApp != null) {
            delegateApp.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        // The delegate's onCreate runs before both the per-process hooks and super.onCreate.
        if (delegateApp != null) {
            delegateApp.onCreate();
        }
        // The same type dispatch as in attachBaseContext, wrapped around super.onCreate.
        if (ProcessType.Main.equals(processType)) {
            onCreateFozaMainBefore(this);
        } else if (ProcessType.Server.equals(processType)) {
            onCreateFozaServerBefore(this);
        } else if (ProcessType.Helper.equals(processType)) {
            onCreateFozaHelperBefore(this);
        } else if (ProcessType.VAppClient.equals(processType)) {
            onCreateFozaAppBefore(this);
        } else {
            onCreateFozaChildBefore(this);
        }
        super.onCreate();
        if (ProcessType.Main.equals(processType)) {
            onCreateFozaMainAfter(this);
        } else if (ProcessType.Server.equals(processType)) {
            onCreateFozaServerAfter(this);
        } else if (ProcessType.Helper.equals(processType)) {
            onCreateFozaHelperAfter(this);
        } else if (ProcessType.VAppClient.equals(processType)) {
            onCreateFozaAppAfter(this);
        } else {
            onCreateFozaChildAfter(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (delegateApp != null) {
            delegateApp.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (delegateApp != null) {
            delegateApp.onTerminate();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (delegateApp != null) {
            delegateApp.onTrimMemory(level);
        }
    }

    @Override
    public void onCreateFozaMainBefore(Application application) {
    }

    @Override
    public void onCreateFozaMainAfter(Application application) {
    }

    @Override
    public void onCreateFozaServerBefore(Application application) {
    }

    @Override
    public void onCreateFozaServerAfter(Application application) {
    }

    @Override
    public void onCreateFozaHelperBefore(Application application) {
    }

    @Override
    public void onCreateFozaHelperAfter(Application application) {
    }

    @Override
    public void onCreateFozaChildBefore(Application application) {
    }

    @Override
    public void onCreateFozaChildAfter(Application application) {
    }

    @Override
    public void onCreateFozaAppBefore(Application application) {
    }

    @Override
    public void onCreateFozaAppAfter(Application application) {
    }
}
