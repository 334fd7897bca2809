/*
 * Bound service whose onBind returns one shared static Binder to every client; that Binder has no
 * methods of its own.
 */
package com.dalbera.android.utils.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
