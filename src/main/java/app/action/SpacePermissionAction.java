/*
 * Action callback that records a toolbox stat event first, so it is logged even if opening the
 * permission settings for a fixed package throws.
 */
package app.action;

import android.app.Activity;

import app.dialog.model.ActionCallback;
import app.dialog.model.ActionItem;
import app.permission2.AppSettings;
import app.ui.stats.StatEvents;

public class SpacePermissionAction implements ActionCallback
{
    @Override
    public void onAction(Activity activity, ActionItem item) {
        StatEvents.logToolbox("工具箱（设置（双开空间权限设置））");
        AppSettings.openPermissionSettings(activity, "net.pro.playmods");
    }
}
