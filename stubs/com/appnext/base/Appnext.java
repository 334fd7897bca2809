// Stand-in for the Appnext SDK (com.appnext.base.Appnext): the stand-in needs no set-up.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
