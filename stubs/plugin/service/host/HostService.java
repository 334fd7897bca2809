// Stand-in for the virtual-space plugin SDK: the app control calls the host serves to the virtual space.
package plugin.service.host;

import android.content.Context;

public interface HostService {
    void launchApp(Context context, String packageName, String archivePath, boolean silence);

    void killProcessByPackage(String packageName);

    void clearAppData(Context context, String packageName, String archivePath);

    void clearPlugin(Context context, String packageName, String archivePath);

    void clearPluginData(Context context, String pkgName);

    void launchPluginWithFlag(Context context, String packageName, String archivePath, boolean silence);

    void launchPlugin(Context context, String pkgName, String path);

    boolean isRunning(String packageName);

    boolean isPluginReady(Context context);

    void bindPluginService(Object param);
}
