/*
 * Posted by LocalInstallRunnable; it shows the local install loading message first, then starts
 * the virtual install with the same context and AppData.
 */
package app.item.action;

import app.install.helper.VirtualInstallManager;
import com.dalbera.plugin.virtual_space.ui.R;

public class LocalLoadingRunnable implements Runnable {

    public final LocalInstallRunnable outer;

    public LocalLoadingRunnable(LocalInstallRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        AppActions.showMessage(outer.context, R.string.playmods_250_dlg_vs_install_2_local_loading);
        VirtualInstallManager.getInstance().startInstall(outer.context, outer.appData);
    }
}
