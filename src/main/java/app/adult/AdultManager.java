package app.adult;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.lib.app.LibApplication;

/**
 * Adult mode: while it is off, downloading a game marked adult first shows the adult notice.
 * Ticking the notice's box turns it on, so the notice no longer shows; leaving it unticked keeps
 * it off. The setting is kept in preferences.
 */
public class AdultManager {

    private static final String PREFS = "adult_mode";
    private static final String KEY_ENABLED = "enabled";

    private static volatile AdultManager instance;

    public static AdultManager getInstance() {
        if (instance == null) {
            synchronized (AdultManager.class) {
                if (instance == null) {
                    instance = new AdultManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return LibApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether the notice must show before this adult game downloads.
     */
    public boolean isAdultGame(String gameId) {
        return !prefs().getBoolean(KEY_ENABLED, false);
    }

    public void enableAdultMode() {
        prefs().edit().putBoolean(KEY_ENABLED, true).apply();
    }

    public void disableAdultMode() {
        prefs().edit().putBoolean(KEY_ENABLED, false).apply();
    }
}
