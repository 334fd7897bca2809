/*
 * Remembers, in a private SharedPreferences file, which update notices have been shown, as boolean
 * flags under keys chosen by the caller.
 */
package app.plugin.notice;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class VirtualUpdateNotice {
    private static volatile VirtualUpdateNotice instance = null;
    private static final String PREFS_NAME = "VIRTUAL_UPDATE_NOTICE";
    private SharedPreferences prefs = UIApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    private VirtualUpdateNotice() {
    }

    public static final VirtualUpdateNotice getInstance() {
        if (instance == null) {
            synchronized (VirtualUpdateNotice.class) {
                if (instance == null) {
                    instance = new VirtualUpdateNotice();
                }
            }
        }
        return instance;
    }

    public boolean isUpdateNoticed(String key) {
        // The key is used as given with no prefix, so a key that was never set reads as false.
        return this.prefs.getBoolean(key, false);
    }

    public void setUpdateNoticed(String key, boolean value) {
        // apply updates the in-memory value at once and persists it in the background.
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
