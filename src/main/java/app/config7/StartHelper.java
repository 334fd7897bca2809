package app.config7;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bradaro.api.compatibility.VFActivityManager;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.download.task.AppData;
import app.item.action.AppDurationTracker;

/**
 * The last step of opening a game in the virtual space, and the checks that close the launch page
 * when there is nothing to open.
 */
public final class StartHelper {
    /**
     * Virtual apps run under user 0.
     */
    private static final String USER = "0";

    private StartHelper() {
    }

    /**
     * Closes the page when no package was named or it is not in the virtual space; true when closed.
     */
    public static boolean finishIfEmpty(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName) || !UIApp.getInstance().isInstall(packageName)) {
            finish(context);
            return true;
        }
        return false;
    }

    public static boolean finishIfNoData(Context context, AppData appData) {
        if (appData == null) {
            finish(context);
            return true;
        }
        return false;
    }

    /**
     * Starts the game in the virtual space and its play time; a game the engine cannot start
     * closes the page.
     */
    public static void startFromActivity(Context context, String packageName) {
        if (VFActivityManager.get().launchApp(USER, packageName)) {
            AppDurationTracker.getInstance().startTiming(packageName, UIApp.getInstance().getInstallAppName(packageName));
        } else {
            finish(context);
        }
    }

    private static void finish(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
