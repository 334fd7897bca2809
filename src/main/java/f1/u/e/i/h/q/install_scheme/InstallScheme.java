package f1.u.e.i.h.q.install_scheme;

import android.app.Activity;
import android.os.Bundle;

/**
 * An install scheme pairs an intent action string with the handler run for it.
 */
public abstract class InstallScheme {

    public static final String ACTION_ARCHIVE = "android.intent.action.playmods.ext_archive";
    public static final String EXTRA_ACTION_ARCHIVE = "ext_action_archive";
    public static final String ACTION_ACT_COMMON = "android.intent.action.playmods.ext_act_common";
    public static final String EXTRA_PERMISSION = "ext_permission";


    public abstract String getAction();

    public abstract void handle(Activity activity, Bundle bundle);

}
