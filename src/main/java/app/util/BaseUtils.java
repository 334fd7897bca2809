package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the singletons that keep their state in a preferences file named by getPrefsName.
 */
public abstract class BaseUtils {

    public SharedPreferences preferences;

    /**
     * Opens the preferences file; subclasses read their stored state after this.
     */
    public void init(Application application) {
        preferences = application.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public abstract String getPrefsName();

    public void onRelease() {
    }
}
