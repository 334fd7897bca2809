/*
 * Detaches a death recipient from a binder, and does nothing when the binder is null.
 */
package app.util;

import android.os.IBinder;

public class BinderUtils {

    public static void unlinkDeath(IBinder binder, IBinder.DeathRecipient deathRecipient) {
        if (binder != null) {
            binder.unlinkToDeath(deathRecipient, 0);
        }
    }
}
