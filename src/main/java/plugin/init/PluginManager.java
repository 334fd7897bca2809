package plugin.init;

import android.app.Application;

import com.dalbera.plugin.virtual_space.ui.receiver.VSPackageReceiver;

import app.download3.DownloadManager2;

/**
 * Starts the parts of the virtual-space plugin that live in the host process.
 */
public class PluginManager {

    private static volatile PluginManager instance;

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        // Downloads for the virtual space left pending by the last run are read back from the db.
        DownloadManager2.getInstance().init(application);
        // The engine's package broadcasts carry the package as data, which only a receiver
        // registered here matches (a manifest filter's data scheme is not applied under Robolectric).
        VSPackageReceiver.register(application);
    }
}
