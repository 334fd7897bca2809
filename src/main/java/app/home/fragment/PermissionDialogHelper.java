/*
 * Shows a notification-permission dialog through DialogManager when the app's notifications are
 * off, and does nothing when they are on. The dialog is built from four string resources with no
 * listeners, and the caller adds its single action.
 */
package app.home.fragment;

import android.content.Context;

import com.dalbera.lib.R;

import app.permission2.AppSettings;
import app.ui.helper.DialogManager;
import virtualspace.dialog.BaseAlertDialog;
import virtualspace.dialog.NoticeDialog;

public class PermissionDialogHelper {
    
    /**
     * 通知未开启时，弹出开启通知权限的对话框
     */
    public static void showPermissionDialog(Context context) {
        if (!AppSettings.areNotificationsEnabled(context)) {
            BaseAlertDialog dialog = buildPermissionDialog(context);
            // The action goes on the negative listener and opens the system notification settings
            // for this app's package.
            dialog.setNegativeListener(v -> AppSettings.openNotificationSettings(context, context.getPackageName()));
            DialogManager.getInstance().addDialog(context, dialog);
        }
    }
    
    /**
     * Sets only texts (title, content, sure and cancel labels); listeners are left to the caller.
     */
    private static NoticeDialog buildPermissionDialog(Context context) {
        NoticeDialog noticeDialog = new NoticeDialog(context);
        noticeDialog.setTitle(R.string.playmods_2611_notice_permission);
        noticeDialog.setContentRes(R.string.playmods_2611_notice_permission_tip);
        noticeDialog.setSureText(R.string.playmods_2611_notice_permission_open);
        noticeDialog.setCancelText(R.string.playmods_2611_notice_permission_cancel);
        return noticeDialog;
    }
}
