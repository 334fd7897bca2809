// Stand-in for the Appnext SDK's error reporter (imported by the adapter as com.appnext.base.a_2): logs it.
package com.appnext.base;

import android.util.Log;

public class a_2 {
    public static void a(String where, Throwable throwable) {
        Log.w("Appnext", where, throwable);
    }
}
