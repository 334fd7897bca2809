/*
 * Relays a target Intent through a transparent host: launch packs the intent as an extra, and
 * initData starts it for a result and then finishes the host activity. When the arguments or the
 * target intent are missing, initData only finishes the host.
 */
package config.fragment;

import android.content.Context;
import android.content.Intent;

import app.base.ui.TitleFragment;
import app.ui.launch.ActivityLauncher;
import com.dalbera.lib.activity.TransparentActivity;

public class VSInstallerFragment extends TitleFragment {
    private static final String targetIntentKey = "target_intent";

    private static final int REQUEST_CODE = 340;

    public static void launch(Context c, Intent target) {
        Intent data = new Intent();
        data.putExtra(targetIntentKey, target);
        data.setClass(c, TransparentActivity.class);
        ActivityLauncher.launchWithIntent(c, VSInstallerFragment.class, data);
    }

    @Override
    public void initData() {
        super.initData();
        // Both guards end in finishActivity, so the transparent host never stays open without a
        // target intent.
        if (getArguments() == null) {
            finishActivity();
            return;
        }
        Intent intent = (Intent) getArguments().get(targetIntentKey);
        if (intent == null) {
            finishActivity();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE);
        finishActivity();
    }

    @Override
    public String getPageName() {
        return "VSInstallerFragment";
    }
}
