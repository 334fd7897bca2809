/*
 * Static entry points for statistics events. Their only shown effect is a delayed long toast that
 * describes the event, shown when UIApp.shouldSkipInit() returns true; otherwise nothing visible
 * happens.
 */
package app.ui.stats;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.base.ui.BaseFragment;
import app.host.util.ToastUtils;

public class EventReporter {

    private static final String TAG = "a";
    private static       boolean logEnabled = false;
    private static final String CONFIG_ID   = "YOUR_APP_KEY"; //appkey

    public EventReporter() {
    }

    public static void init(final Context context) {
        reset(context);
    }

    public static void reset(final Context context) {
    }

    public static void warmUp(final Context context) {
        reset(context);
    }

    /**
     * An empty or null key hands off to logValue, so the toast then shows only id and value.
     * Example: id skspace, key setting and value x produce a toast naming all three.
     */
    public static void logKeyValue(String id, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            logValue(id, value);
            return;
        }
        if (UIApp.getInstance().shouldSkipInit()) {
            ToastUtils.getInstance().showLongToastDelayed(String.format("id：%s, key：%s, value：%s", id, key, value));
        }
    }

    /**
     * Does nothing when shouldSkipInit() is false.
     */
    public static void logValue(String id, String value) {
        if (UIApp.getInstance().shouldSkipInit()) {
            ToastUtils.getInstance().showLongToastDelayed(String.format("id：%s, value：%s", id, value));
        }
    }

    public static void trackActivityStart(Activity activity, BaseFragment fragment, String pageId) {
    }

    public static void trackActivityStop(Activity activity, BaseFragment fragment, String pageId) {
    }

}
