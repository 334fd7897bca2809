/*
 * Stands in for the virtualization plugin's controller: one shared instance forwards
 * initialization, service start and stop, the running check and release to a delegate installed
 * with setDelegate. Calls made before a delegate is set are dropped and isServiceRunning reports
 * false. The delegate therefore has to be set before initialize for start-up work to happen.
 */
package app.virtual.account.bridge;

import android.content.Context;

import plugin.service.base.PluginController;

/**
 * 接管虚拟化初始化以及服务启动
 */
public class VirtualAppLifecycleProxy implements PluginController {
    private PluginController delegate;
    private static volatile VirtualAppLifecycleProxy instance;

    private VirtualAppLifecycleProxy() {
    }

    public static final VirtualAppLifecycleProxy getInstance() {
        if (instance == null) {
            synchronized (VirtualAppLifecycleProxy.class) {
                if (instance == null) {
                    instance = new VirtualAppLifecycleProxy();
                }
            }
        }
        return instance;
    }

    @Override
    public void initialize() {
        if (delegate != null)
            delegate.initialize();
    }

    @Override
    public void startPluginService(Context context, int config) {
        if (delegate != null)
            delegate.startPluginService(context, config);
    }

    @Override
    public void stopPluginService(Context context) {
        if (delegate != null)
            delegate.stopPluginService(context);
    }

    @Override
    public boolean isServiceRunning() {
        return delegate == null ? false : delegate.isServiceRunning();
    }

    @Override
    public void release() {
        if (delegate != null)
            delegate.release();
    }

    public void setDelegate(PluginController delegate) {
        this.delegate = delegate;
    }
}
