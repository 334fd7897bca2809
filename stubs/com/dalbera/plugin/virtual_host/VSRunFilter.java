// Stand-in for the virtual-space host library's run filter: says whether this Android version can
// run the virtual space, starts an installed app, and stops all virtual apps when the engine is
// released. The unsupported notice is a plain dialog.
package com.dalbera.plugin.virtual_host;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.bradaro.api.compatibility.VFActivityManager;

public class VSRunFilter {
    /** The engine runs on Android 5.0 and later. */
    public static boolean isSupportedSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void showUnsupportDialogWithOption(Context context, boolean cancelable, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setMessage("Android " + Build.VERSION.RELEASE + ": virtual space not supported")
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }

    public static boolean startApp(Context context, String pkg) {
        return VFActivityManager.get().launchApp("0", pkg);
    }

    public static void releaseEngine() {
        VFActivityManager.get().killAllApps();
    }
}
