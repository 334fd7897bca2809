/*
 * Frees cache space for the system-cache entry of the cleanup queue by calling the hidden
 * PackageManager method freeStorageAndNotify through reflection, once per item that the callback
 * returns. A static counter starts at the item count. Each completion callback, and each item
 * whose two invocation attempts both throw, counts it down by one. When it reaches zero, the entry
 * gets refresh 0, the callback is told cleaning ran, and the CleanupThread moves to the next queue
 * position. If there is no external cache directory, the thread is advanced at once and nothing is
 * freed.
 */
package app.clear.task;

import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.dalbera.android.bean.clear.ClearInfo;

import java.lang.reflect.Method;

public class CacheCleaner {

    /**
     * Shared by every call because it is static, so only one clearCaches run should be counting at
     * a time.
     */
    private static volatile long remaining = 0;

    public static long getRemaining () {
        return remaining;
    }

    /**
     * Returns the value from before the decrement; the runnable ignores it and reads getRemaining
     * afterwards.
     */
    public static synchronized long decrementRemaining () {
        return remaining--;
    }

    public static void clearCaches (final CleanupThread thread, final ClearInfo info, final int position, final ClearCallback callback) {

        // With no external cache directory the entry is skipped; refresh and setCleaning are left
        // unchanged.
        if (callback.getContext ().getExternalCacheDir()==null){
            thread.setPosition (position + 1);
            return;
        }

        final PackageManager packageManager = callback.getContext ().getPackageManager ();
        remaining = callback.getItems ().size ();
        // Completion step for one item: with 3 items the counter goes 3, 2, 1, 0, and only the
        // third run advances the thread.
        final Runnable runnable = new Runnable (){
            @Override
            public void run () {
                decrementRemaining ();
                if (getRemaining () == 0) {
                    info.refresh = 0;
                    callback.setCleaning (true);
                    thread.setPosition (position + 1);
                }
            }
        };
        // hidden API; its signature differs between platform versions
        Method freeStorageAndNotify = null;
        try {
            // Tries the two-argument form first and falls back to the form that also takes a
            // String; if both lookups fail, method stays null.
            freeStorageAndNotify = packageManager.getClass ().getDeclaredMethod ("freeStorageAndNotify", long.class, IPackageDataObserver.class);
        } catch (Exception e1) {
            try {
                freeStorageAndNotify = packageManager.getClass ().getDeclaredMethod ("freeStorageAndNotify", String.class, long.class, IPackageDataObserver.class);
            } catch (Exception e2) {
            }
        }
        final Method method = freeStorageAndNotify;
        final IPackageDataObserver.Stub mStatsObserver = new IPackageDataObserver.Stub () {
            @Override
            public void onRemoveCompleted (String packageName, boolean succeeded) throws RemoteException {
                runnable.run ();
            }
        };

        // Setting the counter to 1 lets one run of the completion step reach zero, so the thread
        // still advances.
        if (method == null) {
            remaining = 1;
            runnable.run ();
            return;
        }

        if (remaining > 0) {
            for (ClearInfo ci : callback.getItems ()) {
                long size = ci.size;
                try {
                    method.setAccessible (true);
                    // Tries the three-argument form first; if the resolved method takes two
                    // arguments, invoke throws and the two-argument call below is used.
                    method.invoke (packageManager, ci.packageName, size, mStatsObserver);
                } catch (Exception e1) {
                    e1.printStackTrace ();
                    try{
                        method.invoke (packageManager, size, mStatsObserver);
                    } catch (Exception e2) {
                        e2.printStackTrace ();
                        // Counts this item as finished so the total can still reach zero when both
                        // invocations fail.
                        runnable.run ();
                    }
                }
            }
        } else {
            // Nothing to free: one call completes, as when the method is missing.
            remaining = 1;
            runnable.run ();
        }
    }
}
