/*
 * Keeps a process-wide map from a package name plus action to an IBinder, reached through a lazily
 * created singleton. RemoteBinderService.registerCallback stores entries here, and getBinder and
 * removeBinder look them up by the same pair. All three access methods are synchronized on the
 * instance, and each does nothing with an empty package name.
 */
package app.binder.service;

import android.os.IBinder;
import android.text.TextUtils;

import app.virtual.floating.manager.HandlerDispatcher;

import java.util.HashMap;

public class BinderRegistry {

    private static final String TAG = HandlerDispatcher.class.getSimpleName();

    /**
     * Volatile so a thread that reads a non-null instance also sees it fully constructed; with the
     * double check below, at most one instance is created.
     */
    private static volatile BinderRegistry instance;

    public static final BinderRegistry getInstance() {
        if (instance == null) {
            synchronized (BinderRegistry.class) {
                if (instance == null) {
                    instance = new BinderRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * A plain HashMap; calls from several binder threads are serialized by the synchronized
     * methods below.
     */
    private HashMap<String, IBinder> binders = new HashMap<>();

    /**
     * Keys are "package_action", so ("com.a", "open") gives "com.a_open", and a null action
     * becomes the text "null". The first binder stored under a key wins, and later ones are
     * dropped until removeBinder clears that key.
     */
    public synchronized void putBinder(String packageName, String action, IBinder iBinder) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        String key = String.format("%s_%s", packageName, action);
        if (binders.containsKey(key)) {
            return;
        }
        binders.put(key, iBinder);
    }

    /**
     * Returns null for an empty package name and for any key that was never stored.
     */
    public synchronized IBinder getBinder(String packageName, String action) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        String key = String.format("%s_%s", packageName, action);
        if (binders.containsKey(key)) {
            return binders.get(key);
        }
        return null;
    }

    public synchronized void removeBinder(String packageName, String action) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        String key = String.format("%s_%s", packageName, action);
        binders.remove(key);
    }

}
