/*
 * Forwards install listener calls to a single delegate set through setListener, held by one lazily
 * created shared instance. Until a delegate is set, or after it is set to null, each call is
 * dropped silently. Setting a delegate later does not replay earlier calls, so a setInstallService
 * made before setListener is lost.
 */
package app.log;

import plugin.service.install.InstallListenerService;
import plugin.service.install.InstallService;

public class LogForwarder implements InstallListenerService {
    private static volatile LogForwarder instance;
    /**
     * The only delegate; each setListener call replaces the previous one.
     */
    private InstallListenerService listener;

    private LogForwarder() {
    }

    public final static LogForwarder getInstance() {
        if (instance == null) {
            synchronized (LogForwarder.class) {
                if (instance == null) {
                    instance = new LogForwarder();
                }
            }
        }
        return instance;
    }

    @Override
    public void onPackageRemoved(String packageName) {
        if (listener != null) {
            listener.onPackageRemoved(packageName);
        }
    }

    @Override
    public void setInstallService(InstallService installService) {
        if (listener != null) {
            listener.setInstallService(installService);
        }
    }

    @Override
    public void onPackageStateChanged(String packageName, boolean installing) {
        if (listener != null) {
            listener.onPackageStateChanged(packageName, installing);
        }
    }

    public void setListener(InstallListenerService listener) {
        this.listener = listener;
    }
}
