/*
 * Static helpers that open a screen by writing the target class name and a title into an Intent.
 * The Intent is routed to one of four host activities, chosen by its translucency and orientation
 * extras, and then started either directly or for a result. Every launch overload ends in
 * launchFull or startPageForResultIntent, and both call prepareIntent before starting anything.
 * The class also carries an IBinder across the Intent in a Bundle, and it finishes activities with
 * RESULT_OK. The EXTRA_ constants name the Intent extras that these helpers and their callers read
 * and write.
 */
package app.ui.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.core.app.BundleCompat;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.activity.BaseLandSpaceActivity;
import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.lib.activity.TransparentLandSpaceActivity;

import app.plugin.lifecycle.ActivityStack;

public class ActivityLauncher {

    private static final String TAG = "a";

    /**
     * prepareIntent writes the class name and title extras on every launch; EXTRA_TRANSLUCENT is
     * only read there, and a value of 1 selects a transparent host.
     */
    public static final String EXTRA_TITLE = "f_title";
    public static final String EXTRA_CLASS = "f_class";
    public static final String EXTRA_TRANSLUCENT = "f_translucent";

    /**
     * Read by prepareIntent: MODE_SECOND, which is also the default when the extra is absent,
     * picks BaseActivity or TransparentActivity; any other value picks their LandSpace
     * counterparts.
     */
    public static final String EXTRA_ORIENTATION = "orientation";
    public static final String EXTRA_URL = "url";

    public static final String EXTRA_HAS_TITLE = "has_title";
    public static final String EXTRA_TITLE_LINEAR = "title_linear";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ACTION_NAME = "action_name";
    /**
     * Key under which putBinder stores the IBinder and getBinder reads it back.
     */
    public static final String EXTRA_BINDER = "binder";

    public static final String EXTRA_LANGUAGE = "language";

    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_VERSION_CODE = "version_code";
    public static final String EXTRA_IS_LOCAL = "is_local";
    public static final String EXTRA_IS_ARCHIVE = "is_archive";
    public static final String EXTRA_ARCHIVE_CONTENT = "archive_content";
    public static final String EXTRA_ARCHIVE_ACTION_TYPE = "archive_action_type";

    public static final String EXTRA_ARCHIVE_ENUM = "vs_archive_enum";

    public static final String EXTRA_IS_EXT = "is_ext";

    public static final String EXTRA_LIGHTING_PLAY_ARCHIVE_TYPE = "lighting_play_archive_type";

    public static final String EXTRA_CONTENT = "content";

    public static final String EXTRA_NEED_NOTICE = "need_notice";
    public static final String EXTRA_NEED_FLOATING = "need_floating";
    public static final String EXTRA_IS_DATA = "is_data";

    /**
     * Values for EXTRA_ORIENTATION. Only MODE_SECOND is ever compared, so MODE_FIRST or any other
     * number selects a LandSpace host.
     */
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    /**
     * Fills in the component only when the caller has not set one, so an explicit target in
     * inIntent wins over the host choice. Example: translucent 1 with no orientation extra gives
     * TransparentActivity; translucent 0 with orientation 1 gives BaseLandSpaceActivity. The class
     * name and title are written every time, replacing earlier values; clazz must not be null.
     */
    private static void prepareIntent(Context from, Intent inIntent, Class<?> clazz, String title) {
        if (inIntent.getComponent() == null) {
            if (inIntent.getIntExtra(EXTRA_TRANSLUCENT, 0) == 1) {
                int ori = inIntent.getIntExtra(EXTRA_ORIENTATION, MODE_SECOND);
                if (MODE_SECOND == ori) {
                    inIntent.setClass(from, TransparentActivity.class);
                } else {
                    inIntent.setClass(from, TransparentLandSpaceActivity.class);
                }
            } else if (inIntent.getComponent() == null) {
                int ori = inIntent.getIntExtra(EXTRA_ORIENTATION, MODE_SECOND);
                if (MODE_SECOND == ori) {
                    inIntent.setClass(from, BaseActivity.class);
                } else {
                    inIntent.setClass(from, BaseLandSpaceActivity.class);
                }
            }
        }

        inIntent.putExtra(EXTRA_CLASS, clazz.getName());
        inIntent.putExtra(EXTRA_TITLE, title);
    }

    /**
     * Returns null when extras is null, and otherwise whatever BundleCompat finds under
     * EXTRA_BINDER.
     */
    public static IBinder getBinder(Bundle extras) {
        if (extras != null) {
            return BundleCompat.getBinder(extras, EXTRA_BINDER);
        } else {
            return null;
        }
    }

    public static String getStringRes(Context from, int id) {
        return from.getResources().getString(id);
    }

    /**
     * Adds nothing when task is null. Otherwise the task's binder goes into a fresh Bundle that is
     * merged into the Intent's extras, so an IInterface can reach the launched screen and be read
     * back with getBinder.
     */
    public static void putBinder(Intent intent, IInterface task) {
        if (task != null) {
            Bundle bundle = new Bundle();
            BundleCompat.putBinder(bundle, EXTRA_BINDER, task.asBinder());
            intent.putExtras(bundle);
        }
    }

    public static void finishOk(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static void finishWithResult(Activity activity, Intent intent) {
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Launches with an empty title and drops the boolean result.
     */
    public static void launch(Context aFrom, Class<?> aClass) {
        String title = "";
        launchWithTitle(aFrom, aClass, title);
    }

    /**
     * Falls back to the top Context from ActivityStack when from is null. A Context that is not an
     * Activity has no task of its own, so FLAG_ACTIVITY_NEW_TASK is added, as Android requires for
     * such starts. Any exception, such as an unresolvable activity or a null Context, is printed
     * and reported as false instead of propagating.
     */
    public static boolean startIntent(Context from, Intent data) {
        try {
            from = from != null ? from : ActivityStack.getInstance().getTopContext();
            if (from instanceof Activity == false) {
                data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            from.startActivity(data);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean launchWithIntent(Context from, Class<?> cls, Intent intent) {
        String title = "";
        return launchWithTitleIntent(from, cls, title, intent);
    }

    public static boolean launchWithTitle(Context aFrom, Class<?> aClass,
                                          String aTitle) {
        // Uses the same string as both title and action name.
        return launchWithTitles(aFrom, aClass, aTitle, aTitle);
    }

    public static boolean launchWithTitleIntent(Context aFrom,
                                                Class<?> aClass, String aTitle, Intent data) {
        return launchFull(aFrom, aClass, aTitle, aTitle, data);
    }

    /**
     * Starts from a blank Intent, so prepareIntent always chooses the host activity on this path.
     */
    public static boolean launchWithTitles(Context aFrom, Class<?> aClass,
                                           String aTitle, String aActionName) {
        Intent inIntent = new Intent();
        return launchFull(aFrom, aClass, aTitle, aActionName, inIntent);
    }

    /**
     * Common end point of the launch overloads: prepareIntent runs first, then startIntent, whose
     * false result means the start threw.
     */
    public static boolean launchFull(Context aFrom, Class<?> aClass,
                                     String aTitle, String aActionName, Intent inIntent) {
        prepareIntent(aFrom, inIntent, aClass, aTitle);
        return startIntent(aFrom, inIntent);
    }

    public static void startPageForResult(Activity activity, Class<?> clazz, int requestCode) {
        String title = "";
        startPageForResultIntent(activity, clazz, title, new Intent(), requestCode);
    }

    public static void startPageForResultTitled(Activity activity, Class<?> clazz, String title, int requestCode) {
        startPageForResultIntent(activity, clazz, title, new Intent(), requestCode);
    }

    /**
     * Unlike launchFull, this path needs an Activity and lets exceptions from
     * startActivityForResult propagate. The result returns to that activity with requestCode.
     */
    public static void startPageForResultIntent(Activity activity, Class<?> clazz, String title, Intent inIntent, int requestCode) {
        prepareIntent(activity, inIntent, clazz, title);
        activity.startActivityForResult(inIntent, requestCode);
    }

}
