/*
 * Action callback that opens the system app-details settings page for one fixed package; the
 * ActionItem argument is not read.
 */
package app.action;

import android.app.Activity;

import app.dialog.model.ActionCallback;
import app.dialog.model.ActionItem;
import app.permission2.AppSettings;

public class PlayModsSettingsAction implements ActionCallback
{
    @Override
    public void onAction(Activity activity, ActionItem item) {
        AppSettings.openAppDetails(activity, "net.pro.playmods");
    }
}
