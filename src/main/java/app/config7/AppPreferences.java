package app.config7;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.lib.app.LibApplication;

/**
 * The preferences file of the virtual space's downloaded configs and flags.
 */
public class AppPreferences {
    private static final String NAME = "app_config";

    private static volatile AppPreferences instance;

    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return LibApplication.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
