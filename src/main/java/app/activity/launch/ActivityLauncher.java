/*
 * Launches screens by sending an intent to one of three host activities (BaseActivity,
 * TransparentActivity or UnOpenActivity), with the requested class name and titles carried as
 * extras, and defines the extra keys used with it. The startWith* overloads all lead to
 * startWithAll. startWithAll keeps any component already on the intent, otherwise picks a host
 * from the F_UN_OPEN and F_TRANSLUCENT flags, then writes F_CLASS, F_TITLE and ACTIVITY_TITLE. It
 * then hands off to startActivity, which marks NEED_RECORD, may swap in the top activity as
 * context, and adds FLAG_ACTIVITY_NEW_TASK when needed. startForResult follows its own path, and
 * putBinder and getBinder carry an IBinder in an intent's extras.
 */
package app.activity.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.activity.TransparentActivity;
import com.dalbera.lib.activity.UnOpenActivity;
import com.dalbera.lib.app.LibApplication;

public class ActivityLauncher {
    /**
     * Extra keys shared between the code that builds intents here and the code that reads them;
     * both sides must use the same string for a value to arrive.
     */
    public static final String HAS_TITLE = "has_title";
    public static final String HAS_MENU = "has_menu";
    public static final String TYPE = "type";
    public static final String CONTENT = "content";
    public static final String EVENT_ID = "event_id";
    public static final String EVENT_KEY = "event_key";
    public static final String EVENT_NAME = "event_name";
    public static final String EVENT_DOWN_NAME = "event_down_name";
    public static final String EVENT_CLICK_NAME = "event_click_name";
    public static final String BINDER = "binder";
    public static final String AUDIENCE_ENUM = "audience_enum";
    public static final String REWARDED_VIDEO_ENUM = "rewarded_video_enum";
    public static final String PLACE_ID = "placeId";
    public static final String FILE_PATH = "file_path";
    public static final String NEED_RECORD = "need_record";
    public static final String IMAGE_URL = "image_url";
    public static final String DESC = "desc";
    public static final String ALIAS = "alias";
    public static final String FILTER_TYPE = "filter_type";
    public static final String TAB_ID = "tab_id";
    public static final String VERSION_CODE = "version_code";
    public static final String VERSION_NAME = "version_name";
    public static final String PLAYMODS_DATA = "playmods_data";
    public static final String ACTION = "action";
    public static final String ICON = "icon";
    public static final String INVITE_CODE = "invite_code";
    public static final String F_CLASS = "f_class";
    public static final String USE_INPUT_CONTEXT = "use_input_context";
    public static final String F_TITLE = "f_title";
    public static final String IS_VS = "is_vs";
    public static final String F_TRANSLUCENT = "f_translucent";
    public static final String IS_FROM_DISCOVER = "is_from_discover";
    public static final String F_UN_OPEN = "f_unOpen";
    public static final String GAME_ID = "game_id";
    public static final String ACTIVITY_TITLE = "activity_title";
    public static final String TOAST = "toast";
    public static final String LATER = "later";
    public static final String CODE = "code";
    public static final String INDEX_MAIN = "index_main";
    public static final String INDEX = "index";
    public static final String TAB_INDEX = "tab_index";
    public static final String INDEX_HOME = "index_home";
    public static final String EDIT_FLAG = "edit_flag";
    public static final String LIST_DATA = "list_data";
    public static final String FLAG = "flag";
    public static final String MAX = "max";
    public static final String IS_GAME = "is_game";
    public static final String ORDER_BY = "order_by";
    public static final String ID_FIELD = "_id";
    public static final String HIDE_NAV = "hide_nav";
    public static final String URL = "url";
    public static final String FLAG_COMMENT = "flag_comment";
    public static final String PACKAGE_NAME = "package_name";
    public static final String APP_NAME = "app_name";
    public static final String VIDEO_URL = "video_url";
    public static final String TITLE_LINEAR = "title_linear";

    /**
     * Reads the entry written by putBinder and gives null when the bundle holds no binder under
     * BINDER.
     */
    public static IBinder getBinder(Bundle bundle) {
        return BundleCompat.getBinder(bundle, BINDER);
    }

    /**
     * Goes through LibApplication.instance, so it works only after the application object has been
     * set up; the id must name a string resource or the lookup throws.
     */
    public static String getString(int res) {
        return LibApplication.instance.getResources().getString(res);
    }

    public static void putBinder(Intent intent, IBinder binder) {
        // A fresh bundle is merged in with putExtras, so the intent's other extras stay and only
        // the BINDER entry is set or replaced.
        Bundle bundle = new Bundle();
        BundleCompat.putBinder(bundle, BINDER, binder);
        intent.putExtras(bundle);
    }

    public static void startActivity(Context context, Intent intent) {
        // Every exception, including a missing activity, is caught and printed, so the caller gets
        // no sign that the launch failed.
        try {
            // Set on each launch through this method, overwriting any NEED_RECORD value the caller
            // put in.
            intent.putExtra(NEED_RECORD, true);
            // Extras are unparcelled with this class's loader, so app-defined Parcelable extras
            // can be rebuilt when the intent is read.
            intent.setExtrasClassLoader(ActivityLauncher.class.getClassLoader());
            // Unless USE_INPUT_CONTEXT is true, the context is replaced by the application's
            // top activity.
            if (!intent.getBooleanExtra(USE_INPUT_CONTEXT, false)) {
                // Without the opt-in flag, the caller's context is swapped for the application's
                // top activity context, which LibApplication derives from the one passed in.
                context = LibApplication.instance.getTopActivityContext(context);
            }
            if (context instanceof Activity) {
                context.startActivity(intent);
            } else {
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an Activity, such as the application or a service.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startWithIntent(Context context, Class<?> cls, Intent intent) {
        // The empty title is used for both F_TITLE and ACTIVITY_TITLE, because
        // startWithTitleIntent passes it twice.
        startWithTitleIntent(context, cls, "", intent);
    }

    public static void startWithTitle(Context context, Class<?> cls, String title) {
        // Passes the same title for F_TITLE and ACTIVITY_TITLE and uses a new, empty intent, so
        // the default BaseActivity host is chosen.
        startWithTitles(context, cls, title, title);
    }

    public static void startWithTitleIntent(Context context, Class<?> cls, String title, Intent in) {
        startWithAll(context, cls, title, title, in);
    }

    public static void startWithTitles(Context context, Class<?> cls, String title, String activityTitle) {
        Intent in = new Intent();
        startWithAll(context, cls, title, activityTitle, in);
    }

    public static void startWithAll(Context context, Class<?> cls, String title, String activityTitle, Intent in) {
        // An explicit component set by the caller is kept as is. Otherwise F_UN_OPEN wins over
        // F_TRANSLUCENT: with both extras equal to 1 the host is UnOpenActivity, with only
        // F_TRANSLUCENT equal to 1 it is TransparentActivity, and any other value such as 0 or 2
        // falls through to BaseActivity.
        if (in.getComponent() == null) {
            if (in.getIntExtra(F_UN_OPEN, 0) == 1) {
                in.setClass(LibApplication.instance, UnOpenActivity.class);
            } else if (in.getIntExtra(F_TRANSLUCENT, 0) == 1) {
                in.setClass(LibApplication.instance, TransparentActivity.class);
            } else if (in.getComponent() == null) {
                in.setClass(LibApplication.instance, BaseActivity.class);
            }
        }
        // cls is dereferenced here, outside startActivity's try, so a null class throws
        // NullPointerException to the caller instead of being printed.
        in.putExtra(F_CLASS, cls.getName());
        in.putExtra(F_TITLE, title);
        in.putExtra(ACTIVITY_TITLE, activityTitle);
        startActivity(context, in);
    }

    /**
     * Unlike startWithAll, this always overwrites any component and never picks UnOpenActivity; it
     * also skips the top-activity context and exception handling.
     */
    public static void startForResult(Activity context, Class<?> cls, String title, Intent intent, int requestCode) {
        // F_UN_OPEN is not read on this path, and setClass replaces any component the caller
        // already set.
        if (intent.getIntExtra(F_TRANSLUCENT, 0) == 1) {
            intent.setClass(context, TransparentActivity.class);
        } else {
            intent.setClass(context, BaseActivity.class);
        }
        intent.putExtra(F_CLASS, cls.getName());
        intent.putExtra(F_TITLE, title);
        // ACTIVITY_TITLE is not written here, so the host receives only F_TITLE.
        intent.putExtra(NEED_RECORD, true);
        // The result comes back to this same Activity's onActivityResult with requestCode.
        context.startActivityForResult(intent, requestCode);
    }
}
