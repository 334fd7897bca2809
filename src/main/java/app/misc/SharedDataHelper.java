/*
 * Saves whether this is the app's first launch under the key shared_key in the private
 * SharedPreferences file PREFS_NAME, and writes the same value to the debug log.
 */
package app.misc;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.lib.app.LibApplication;

import app.util.Logger2;

/**
 * 共享数据Helper
 */
public class SharedDataHelper {

    public static final String PREFS_NAME = "shared_data";

    private static volatile SharedDataHelper instance;

    private boolean enabled;

    private SharedDataHelper() {
        enabled = true;
    }

    public static SharedDataHelper getInstance() {
        if (instance == null) {
            synchronized (SharedDataHelper.class) {
                if (instance == null) {
                    instance = new SharedDataHelper();
                }
            }
        }
        return instance;
    }

    public void saveSharedValue() {
        SharedPreferences preferences = LibApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        // Stored as the text "true" or "false", so readers must use getString, not getBoolean;
        // apply writes in the background.
        editor.putString("shared_key", String.valueOf(LibApplication.instance.isFirstLaunch()));
        editor.apply();

        Logger2.debugWithTag("", LibApplication.instance.isFirstLaunch() + "");
    }

}
