/*
 * Wraps one named SharedPreferences file for subclasses, which supply the Context and the file
 * name. The file is opened on first use and then cached. Each write helper has an asynchronous
 * apply form and a blocking commit form.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class BasePreferences {
    private SharedPreferences prefs;

    public void clearAsync() {
        edit().clear().apply();
    }

    public void clearSync() {
        edit().clear().commit();
    }

    public SharedPreferences.Editor edit() {
        return getPrefs().edit();
    }

    public abstract Context getContext();

    /**
     * Callers should reach the file only through this method, because the field stays null until
     * the first call opens it.
     */
    public SharedPreferences getPrefs() {
        if (this.prefs == null) {
            this.prefs = getContext().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        }
        return this.prefs;
    }

    public abstract String getPrefsName();

    public void putIntAsync(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public void putIntSync(String key, int value) {
        edit().putInt(key, value).commit();
    }

}
