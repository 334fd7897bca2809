/*
 * Stores two independent flags per package in a private SharedPreferences file, one under
 * "need:<package>" and one under "no_need:<package>"; each reads as false until it is set.
 */
package app.plugin.notice;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class GmsChangeNotice {
    private static volatile GmsChangeNotice instance = null;
    private static final String PREFS_NAME = "VS_GMS_CHANGE_NOTICE";
    private SharedPreferences prefs = UIApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    private GmsChangeNotice() {
    }

    public static final GmsChangeNotice getInstance() {
        if (instance == null) {
            synchronized (GmsChangeNotice.class) {
                if (instance == null) {
                    instance = new GmsChangeNotice();
                }
            }
        }
        return instance;
    }

    public boolean isNeeded(String packageName) {
        // For "com.a" this reads "need:com.a"; the "no_need" flag is a separate key, so both can
        // be true at once.
        return this.prefs.getBoolean(String.format("%s:%s", "need", packageName), false);
    }

    public boolean isNoNeeded(String packageName) {
        return this.prefs.getBoolean(String.format("%s:%s", "no_need", packageName), false);
    }

    public void markNeeded(String packageName) {
        setNeeded(packageName, true);
    }

    public void setNeeded(String packageName, boolean value) {
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // read right after this sees the new value.
        this.prefs.edit().putBoolean(String.format("%s:%s", "need", packageName), value).apply();
    }

    public void markNoNeeded(String packageName) {
        setNoNeeded(packageName, true);
    }

    public void setNoNeeded(String packageName, boolean value) {
        this.prefs.edit().putBoolean(String.format("%s:%s", "no_need", packageName), value).apply();
    }
}
