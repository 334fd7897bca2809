/*
 * Keeps two comma-separated package lists in a private SharedPreferences file, one under the check
 * key and one under the filter key. Reads return an empty string when nothing is stored; the
 * append methods read the current value, add the package and write back with apply, which saves to
 * disk in the background.
 */
package app.item.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class LocalAppOpPrefs {
    private static final String TAG = "i";

    private static final String PREFS_NAME = "VS_LOCAL_APP_OP";
    private static final String KEY_FILTER = "vs_fliter";
    private static final String KEY_CHECK = "vs_check";
    private SharedPreferences prefs;

    private static volatile LocalAppOpPrefs instance;

    private LocalAppOpPrefs() {
        prefs = UIApp.getInstance().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    public static final LocalAppOpPrefs getInstance() {
        if (instance == null) {
            synchronized (LocalAppOpPrefs.class) {
                if (instance == null) {
                    instance = new LocalAppOpPrefs();
                }
            }
        }
        return instance;
    }

    public String getCheck() {
        return prefs.getString(KEY_CHECK, "");
    }

    public String getFilter() {
        return prefs.getString(KEY_FILTER, "");
    }

    /**
     * Replaces the whole check list; a null or empty package clears it to an empty string.
     */
    public void setCheck(String pkg) {
        prefs.edit().putString(KEY_CHECK, TextUtils.isEmpty(pkg) ? "" : pkg).apply();
    }

    public void appendCheck(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        String sCheck = getCheck();
        // No separator is added when the list is empty, and duplicates are not checked. Example:
        // stored "a" plus appendCheck("b") gives "a,b", and appending "b" again gives "a,b,b".
        sCheck = !TextUtils.isEmpty(sCheck) ? sCheck + "," + pkg : pkg;
        prefs.edit().putString(KEY_CHECK, sCheck).apply();
    }

    /**
     * Follows the same rules as appendCheck, for the filter list; an empty package is ignored.
     */
    public void appendFilter(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        String sFilter = getFilter();
        sFilter = !TextUtils.isEmpty(sFilter) ? sFilter + "," + pkg : pkg;
        prefs.edit().putString(KEY_FILTER, sFilter).apply();
    }
}
