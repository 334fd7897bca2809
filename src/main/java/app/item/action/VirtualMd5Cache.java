/*
 * Stores one MD5 string per package in a private SharedPreferences file, keyed by package name.
 * Reads and writes both hold the class lock, the same one getInstance uses for creation.
 */
package app.item.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

public class VirtualMd5Cache {
    private static final String PREFS_NAME = "VIRTUAL_MD5";
    private SharedPreferences prefs;

    private static volatile VirtualMd5Cache instance;

    private VirtualMd5Cache() {
        prefs = UIApp.getInstance().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    public static final VirtualMd5Cache getInstance() {
        if (instance == null) {
            synchronized (VirtualMd5Cache.class) {
                if (instance == null) {
                    instance = new VirtualMd5Cache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty string when no MD5 has been stored for the package.
     */
    public String getMd5(String packageName) {
        synchronized (VirtualMd5Cache.class) {
            return prefs.getString(packageName, "");
        }
    }


    public void putMd5(String packageName,
                       String md5) {
        synchronized (VirtualMd5Cache.class) {
            // apply updates memory at once and writes to disk in the background, so a getMd5 call
            // right after already sees the value.
            prefs.edit().putString(packageName, md5).apply();
        }
    }

}
