// Stand-in for the virtual-space plugin SDK: package changes told to the host side, with the host service it is given.
package plugin.service.host;

public interface HostRegistrar {
    void onPackageRemoved(String packageName);

    void onPackageStateChanged(String packageName, boolean installed);

    void setHostService(HostService hostService);
}
