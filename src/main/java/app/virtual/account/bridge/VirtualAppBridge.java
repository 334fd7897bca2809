/*
 * Implements the install, host and game service interfaces as one shared object that turns each
 * request into a call on VirtualHostManager or the VSAPP singleton. Apart from clearPluginData,
 * the install, uninstall, launch, update, enable, disable, remove and clear methods each call one
 * of a few VirtualHostManager archive or scheduling methods with an integer mode of 0, 1 or 2. The
 * method name alone therefore does not tell what runs; the pair of manager method and mode does.
 * Install callbacks go to the shared install event dispatcher, and package queries read from the
 * manager or VSAPP.
 */
package app.virtual.account.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.install.event.InstallEventDispatcher;
import app.vhost.VirtualHostManager;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.plugin.virtual_host.VSAPP;
import com.dalbera.plugin.virtual_host.VSRunFilter;
import plugin.callback.InstallCallback;
import plugin.service.game.GameService;
import plugin.service.host.HostService;
import plugin.service.install.InstallService;

import java.util.List;

public class VirtualAppBridge implements InstallService, HostService, GameService {
    private static final String TAG = "a";

    private VirtualAppBridge() {

    }

    private static volatile VirtualAppBridge instance;

    public static final VirtualAppBridge getInstance() {
        if (instance == null) {
            synchronized (VirtualAppBridge.class) {
                if (instance == null) {
                    instance = new VirtualAppBridge();
                }
            }
        }
        return instance;
    }

    @Override
    public void startGame(Context context, GameInfo games, String path) {
        VSAPP.getInstance().installWithParams(context,
                games.name,
                games.packageName,
                games.getVersionInfo().versionName,
                games.getVersionInfo().icon,
                path);
    }

    @Override
    public void setPluginPath(String pluginPkg, String path) {

    }

    /**
     * Methods without a silence argument pass true, and those with one pass the caller's value
     * through. downloadArchive serves installApp (mode 2), uninstallPlugin (mode 1) and updateGame
     * (mode 0), so changing a mode here changes which of these the manager sees.
     */
    @Override
    public void installApp(Context context, String packageName, String archivePath) {
        VirtualHostManager.getInstance().downloadArchive(context, packageName, archivePath, 2, true);
    }

    /**
     * uploadArchive is shared in the same way by installPlugin (1), uninstallApp (2) and
     * removeGame (0).
     */
    @Override
    public void installPlugin(Context context, String packageName, String archivePath) {
        VirtualHostManager.getInstance().uploadArchive(context, packageName, archivePath, 1, true);
    }

    @Override
    public void uninstallPlugin(Context context, String packageName, String archivePath) {
        VirtualHostManager.getInstance().downloadArchive(context, packageName, archivePath, 1, true);
    }

    @Override
    public void uninstallApp(Context context, String packageName, String archivePath) {
        VirtualHostManager.getInstance().uploadArchive(context, packageName, archivePath, 2, true);
    }

    @Override
    public void launchGame(Context context, String packageName, String archivePath, boolean silence) {
        VirtualHostManager.getInstance().shareArchive(context, packageName, archivePath, 0, silence);
    }

    @Override
    public void installGame(Context context, String packageName, String archivePath, boolean silence) {
        VirtualHostManager.getInstance().editArchive(context, packageName, archivePath, 0, silence);
    }

    @Override
    public void updateGame(Context context, String packageName, String archivePath, boolean silence) {
        VirtualHostManager.getInstance().downloadArchive(context, packageName, archivePath, 0, silence);
    }

    /**
     * scheduleGameUpdate backs launchApp (2), launchPluginWithFlag (1) and disableGame (0), and
     * each of these forwards the caller's silence flag.
     */
    @Override
    public void launchApp(Context context, String packageName, String archivePath, boolean silence) {
        VirtualHostManager.getInstance().scheduleGameUpdate(context, packageName, archivePath, 2, silence);
    }

    /**
     * The result comes only from VSRunFilter.isSupportedSdk(). When that is false, the unsupported
     * dialog is shown before returning false, so a call on an unsupported device has a visible UI
     * side effect.
     */
    @Override
    public boolean isGameRunning(Context context) {
        if (VSRunFilter.isSupportedSdk()) return true;
        VSRunFilter.showUnsupportDialogWithOption(context, true, null);
        return false;
    }

    @Override
    public void killProcessByPackage(String packageName) {
        VirtualHostManager.getInstance().killApp(packageName);
    }

    /**
     * useArchive backs enableGame (0), clearPlugin (1) and clearAppData (2).
     */
    @Override
    public void enableGame(Context context, String packageName, String archivePath, boolean silence) {
        VirtualHostManager.getInstance().useArchive(context, packageName, archivePath, 0, silence);
    }

    @Override
    public void disableGame(Context context, String packageName, String archivePath, boolean silence) {
        VirtualHostManager.getInstance().scheduleGameUpdate(context, packageName, archivePath, 0, silence);
    }

    @Override
    public void clearAppData(Context context, String packageName, String archivePath) {
        VirtualHostManager.getInstance().useArchive(context, packageName, archivePath, 2, true);
    }

    @Override
    public void clearPlugin(Context context, String packageName, String archivePath) {
        VirtualHostManager.getInstance().useArchive(context, packageName, archivePath, 1, true);
    }

    /**
     * Only the package name is forwarded, to openGame; unlike the other clear methods, no archive
     * path or mode is involved.
     */
    @Override
    public void clearPluginData(Context context, String pkgName) {
        VirtualHostManager.getInstance().openGame(context, pkgName);
    }

    @Override
    public void launchPluginWithFlag(Context context, String packageName, String archivePath, boolean silence) {
        VirtualHostManager.getInstance().scheduleGameUpdate(context, packageName, archivePath, 1, silence);
    }

    @Override
    public void removeGame(Context context, String packageName, String archivePath, boolean silence) {
        VirtualHostManager.getInstance().uploadArchive(context, packageName, archivePath, 0, silence);
    }

    /**
     * Plugin and installed-package lookups share the same VirtualHostManager query, so both return
     * the same result for a given name.
     */
    @Override
    public PackageInfo getPluginPackageInfo(String pkg) {
        return getInstalledPackageInfo(pkg);
    }

    @Override
    public PackageInfo getInstalledPackageInfo(String pkg) {
        return VirtualHostManager.getInstance().getPackageInfo(pkg);
    }

    @Override
    public void launchPlugin(Context context, String pkgName, String path) {
        VSAPP.getInstance().preloadApp(context, pkgName, path);
    }

    /**
     * The package list comes from VSAPP, while single-package lookups use VirtualHostManager.
     */
    @Override
    public List<PackageInfo> getVSInstalledPackageList() {
        return VSAPP.getInstance().getInstalledPackages();
    }

    @Override
    public boolean isRunning(String packageName) {
        return VirtualHostManager.getInstance().isAppRunning(packageName);
    }

    /**
     * The shared InstallEventDispatcher keeps the callback; removeInstallCallback with the same
     * object takes it out again.
     */
    @Override
    public void addInstallCallback(InstallCallback callback) {
        InstallEventDispatcher.getInstance().add(callback);
    }

    /**
     * Readiness is VSAPP's support check for the given context, not a lookup of any particular
     * installed package.
     */
    @Override
    public boolean isPluginReady(Context context) {
        return VSAPP.getInstance().checkSupport(context);
    }

    @Override
    public void removeInstallCallback(InstallCallback callback) {
        InstallEventDispatcher.getInstance().remove(callback);
    }

    @Override
    public void bindPluginService(Object param) {

    }

    @Override
    public boolean isPluginInstalled(String pkgName) {
        return VSAPP.getInstance().isPackageInstalled(pkgName);
    }
}
