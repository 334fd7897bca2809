/*
 * Starts a caller-supplied intent for result and then closes itself. startTransparent wraps the
 * target intent under target_intent and launches this fragment with TransparentActivity set as the
 * class. initData reads the intent back from the arguments, starts it with request code 340 and
 * finishes.
 */
package app.splits.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.activity.TransparentActivity;

import app.activity.launch.ActivityLauncher;
import app.list.BaseListCallback;
import app.ui.holder.FrameHolder;
import app.ui.page.BasePresenter;
import app.ui.refresh.BaseRefreshBindingFragment;

public class SplitsInstallerFragment extends BaseRefreshBindingFragment<BasePresenter<BaseListCallback>, FrameHolder> {
    private static final int REQUEST_CODE_INSTALL = 340;
    private static final String TARGET_INTENT_KEY = "target_intent";

    public static void startTransparent(Context context, Intent intent) {
        Intent intent2 = new Intent();
        intent2.putExtra(TARGET_INTENT_KEY, intent);
        intent2.setClass(context, TransparentActivity.class);
        ActivityLauncher.startWithIntent(context, SplitsInstallerFragment.class, intent2);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() == null) {
            // Without arguments there is nothing to launch, so the activity is closed at once.
            this.activity.finish();
            return;
        }
        Intent intent = (Intent) getArguments().get(TARGET_INTENT_KEY);
        // A missing target intent also ends the screen without launching anything.
        if (intent == null) {
            finishActivity();
            return;
        }
        // The request goes through the activity, and finishActivity follows straight away; this
        // class reads no result.
        this.activity.startActivityForResult(intent, REQUEST_CODE_INSTALL);
        finishActivity();
    }

    @Override
    public String getPageName() {
        return "SplitsInstallerFragment";
    }
}
