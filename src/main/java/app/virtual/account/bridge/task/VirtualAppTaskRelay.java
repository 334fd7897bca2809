/*
 * Host-side counterpart of the game event relay: one shared instance forwards package events and
 * the HostService registration to a HostRegistrar set at runtime. Without a delegate every call
 * does nothing, so a HostService given to setHostService earlier is neither kept nor replayed when
 * setDelegate is called later.
 */
package app.virtual.account.bridge.task;

import plugin.service.host.HostRegistrar;
import plugin.service.host.HostService;

public class VirtualAppTaskRelay implements HostRegistrar {
    private VirtualAppTaskRelay() {

    }

    private static volatile VirtualAppTaskRelay instance;

    public static final VirtualAppTaskRelay getInstance() {
        if (instance == null) {
            synchronized (VirtualAppTaskRelay.class) {
                if (instance == null) {
                    instance = new VirtualAppTaskRelay();
                }
            }
        }
        return instance;
    }

    private HostRegistrar delegate;

    public void setDelegate(HostRegistrar delegate) {
        this.delegate = delegate;
    }


    @Override
    public void onPackageRemoved(String packageName) {
        if (delegate != null)
            delegate.onPackageRemoved(packageName);
    }

    @Override
    public void onPackageStateChanged(String packageName, boolean installed) {
        if (delegate != null) delegate.onPackageStateChanged(packageName, installed);
    }

    @Override
    public void setHostService(HostService hostService) {
        if (delegate != null)
            delegate.setHostService(hostService);
        ;
    }
}
