package app.sdk;

import android.app.Application;

import app.misc.FaceManager;

/**
 * Starts the app's own modules that need the Application at start-up.
 */
public class AppSdkManager {

    private static volatile AppSdkManager instance;

    private AppSdkManager() {
    }

    public static AppSdkManager getInstance() {
        if (instance == null) {
            synchronized (AppSdkManager.class) {
                if (instance == null) {
                    instance = new AppSdkManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        // The emoji faces used by comments and replies are loaded from prefs or the assets.
        FaceManager.getInstance().init(application);
    }
}
