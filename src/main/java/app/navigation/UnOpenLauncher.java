/*
 * Launches UnOpenFragment with the literal title unOpen, has_title false and f_unOpen 1, and
 * defines mode constants ranging from -1 to 2.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.activity.launch.ActivityLauncher;
import app.main.ui.UnOpenFragment;

public class UnOpenLauncher extends ActivityLauncher {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final int MODE_NONE = -1;

    public static void openUnOpen(Context context){
        Intent intent = new Intent();
        intent.putExtra("has_title",false);
        intent.putExtra("f_unOpen",1);
        ActivityLauncher.startWithTitleIntent(context, UnOpenFragment.class,"unOpen",intent);
    }
}
