/*
 * Receives the install dialog's result: either a local install, or a virtual install that carries
 * the original request.
 */
package app.install.listener;

import com.dalbera.plugin.virtual_host.bean.install.VirtualInstall2VirtualRequestBean;

public interface InstallChoiceListener {
    void onInstallCancelled();

    void onInstallConfirmed(VirtualInstall2VirtualRequestBean request);
}
