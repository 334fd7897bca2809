// Stand-in for the virtual-space plugin SDK: what the SDK tells the host about package changes, with the install service it is given.
package plugin.service.install;

public interface InstallListenerService {
    void onPackageRemoved(String packageName);

    void onPackageStateChanged(String packageName, boolean installing);

    void setInstallService(InstallService installService);
}
