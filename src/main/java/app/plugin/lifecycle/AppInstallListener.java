/*
 * Two callbacks that name the package installed or uninstalled.
 */
package app.plugin.lifecycle;

public interface AppInstallListener {

    void uninstallApp(String packageName);

    void installApp(String packageName);
}
