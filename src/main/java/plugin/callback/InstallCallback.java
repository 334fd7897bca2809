package plugin.callback;

/**
 * Told about the steps of an install into the virtual space, keyed by package name.
 */
public interface InstallCallback {

    void onInstallStarted(String packageName, String apkPath, int flag);

    void onInstallProgress(String packageName, int progress);

    void onInstallFinished(String packageName, int reason);
}
