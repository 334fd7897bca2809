/*
 * Checks the launcher shortcut permission for a package's screen and asks the user to grant it
 * when needed. initData checks the permission state once and opens a PlayTimeTracker session for
 * the package. When the state calls for it, a notice dialog offers the settings screen or closing
 * this one. Going to settings sets returnedFromSettings, and the next onResume rechecks after a
 * delay with a stricter test; because each check clears the flag, later resumes do nothing.
 */
package permission.storage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.activity.BehindActivity;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.base.ui.TitleFragment;
import app.config7.PlayTimeTracker;
import app.ui.helper.DialogManager;
import app.ui.launch.ActivityLauncher;
import com.dalbera.plugin.virtual_space.shortcut.ShortcutPermissionUtil;
import app.dialog4.ShortcutPermissionPresenter;
import virtualspace.dialog.NoticeDialog;

public class VSShortcutPermissionFragment extends TitleFragment<ShortcutPermissionPresenter> {
    /**
     * Set only by the go-to-settings button and cleared at the start of every check, so onResume
     * rechecks once per trip to settings.
     */
    private boolean returnedFromSettings = false;

    public static boolean setReturnedFromSettings(VSShortcutPermissionFragment fragment, boolean value) {
        fragment.returnedFromSettings = value;
        return value;
    }

    public static Activity activityOf(VSShortcutPermissionFragment fragment) {
        return fragment.activity;
    }

    public static void dismissSelf(VSShortcutPermissionFragment fragment) {
        fragment.finishActivity();
    }

    public static void launch(Context c, String packageName) {
        Intent data = new Intent();
        data.setClass(c, BehindActivity.class);
        data.putExtra("package_name", packageName);
        data.putExtra("has_title", false);
        ActivityLauncher.launchWithIntent(c, VSShortcutPermissionFragment.class, data);
    }

    @Override
    public void initData() {
        super.initData();
        checkShortcutPermission(false);
        PlayTimeTracker.getInstance().openSession(presenter.getPackageName(), "4");
    }

    private void checkShortcutPermission(boolean afterBack) {
        returnedFromSettings = false;
        int result = ShortcutPermissionUtil.getPermissionState(activity);
        // -1, or 2 after coming back, leads to the settings dialog
        if (result != -1 && (!afterBack || result != 2)) {
            presenter.resetData();
        } else {
            showShortcutSettingsDialog();
        }
    }

    private void showShortcutSettingsDialog() {
        NoticeDialog notice = new NoticeDialog(activity);
        Spanned content = Html.fromHtml(UIApp.getInstance().getString(R.string.playmods_250_dlg_vs_shortcut_permission_setting_notice));
        notice.setContent(content);
        notice.setSureText(R.string.playmods_250_dlg_vs_shortcut_permission_setting_goto);
        // Each listener keeps this fragment so its click can reach the private flag and the
        // activity through the static bridges above.
        notice.setNegativeListener(new GotoSettingsClickListener(this));
        notice.setPositiveListener(new DismissClickListener(this));
        DialogManager.getInstance().addDialog(activity, notice);
    }

    /**
     * Checks the permission again once the user comes back from the settings screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!returnedFromSettings) {
            return;
        }
        // The recheck is posted with postDelayed500 instead of running inside onResume itself.
        postDelayed500(new Runnable() {
            @Override
            public void run() {
                checkShortcutPermission(true);
            }
        });
    }

    @Override
    public String getPageName() {
        return "VSShortcutPermissionFragment";
    }
}
