/*
 * Installed by SdkBootstrap as the VirtualAppLifecycleProxy delegate, so every lifecycle request
 * routed through that proxy ends here without effect.
 */
package app.bridge;

import android.content.Context;

import plugin.service.base.PluginController;

/**
 * 默认插件控制实现
 * <p>
 * 所有操作均为空实现，服务状态始终视为运行中。
 *
 * @see PluginController
 */
public class DefaultAdListener implements PluginController {

    @Override
    public void initialize() {
    }

    @Override
    public void startPluginService(Context context, int requestCode) {
    }

    @Override
    public void stopPluginService(Context context) {
    }

    @Override
    public boolean isServiceRunning() {
        return true;
    }

    @Override
    public void release() {
        // 默认不执行任何操作
    }
}
