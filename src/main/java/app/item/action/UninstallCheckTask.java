/*
 * Sets isInstallLink on the shared AppData, which changes the caller's object, then hands it to
 * VSInstallHelper to install.
 */
package app.item.action;

import app.install.helper.VSInstallHelper;

public class UninstallCheckTask implements Runnable {

    public final UninstallCheckRunnable outer;

    public UninstallCheckTask(UninstallCheckRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.appData.isInstallLink = true;
        VSInstallHelper.getInstance().install(outer.context, outer.appData);
    }
}
