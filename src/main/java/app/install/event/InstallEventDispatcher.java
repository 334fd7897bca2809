/*
 * Fans install events out to every callback in the inherited listener list, and acts as one
 * InstallCallback itself, so producers need only a single target. One shared instance is created
 * lazily under a class lock. Each callback is called inside its own try block, so an exception
 * from one is printed and the rest are still called.
 */
package app.install.event;

import app.listener.registry.ListenerRegistry;

import plugin.callback.InstallCallback;

public class InstallEventDispatcher extends ListenerRegistry<InstallCallback>
        implements InstallCallback {
    private static InstallEventDispatcher instance;

    private InstallEventDispatcher() {
    }

    /**
     * Takes the class lock on every call, not only the first, so the check and the creation cannot
     * interleave between threads.
     */
    public static InstallEventDispatcher getInstance() {
        synchronized (InstallEventDispatcher.class) {
            if (instance == null) {
                instance = new InstallEventDispatcher();
            }
        }
        return instance;
    }

    @Override
    public void onInstallStarted(String packageName, String apkPath, int flag) {
        // Callbacks run synchronously on the thread that reported the event, one after another.
        for (int i = 0; i < listeners.size(); i++) {
            try {
                InstallCallback item = listeners.get(i);
                item.onInstallStarted(packageName, apkPath, flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInstallProgress(String packageName, int progress) {
        for (int i = 0; i < listeners.size(); i++) {
            try {
                InstallCallback item = listeners.get(i);
                item.onInstallProgress(packageName, progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInstallFinished(String packageName, int reason) {
        for (int i = 0; i < listeners.size(); i++) {
            try {
                InstallCallback item = listeners.get(i);
                item.onInstallFinished(packageName, reason);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
