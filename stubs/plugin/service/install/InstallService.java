// Stand-in for the virtual-space plugin SDK: the install calls the host serves to the virtual space.
package plugin.service.install;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

import plugin.callback.InstallCallback;

public interface InstallService {
    void setPluginPath(String pluginPkg, String path);

    void installApp(Context context, String packageName, String archivePath);

    void installPlugin(Context context, String packageName, String archivePath);

    void uninstallPlugin(Context context, String packageName, String archivePath);

    void uninstallApp(Context context, String packageName, String archivePath);

    PackageInfo getPluginPackageInfo(String pkg);

    PackageInfo getInstalledPackageInfo(String pkg);

    List<PackageInfo> getVSInstalledPackageList();

    void addInstallCallback(InstallCallback callback);

    void removeInstallCallback(InstallCallback callback);

    boolean isPluginInstalled(String pkgName);
}
