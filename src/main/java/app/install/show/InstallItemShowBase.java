/*
 * Shared helpers for the install list's row renderers: select-mode icon binding, selection
 * toggling, spinner visibility and the uninstall path. Rows with the checked flag set are never
 * uninstalled; their package is only reported to AppEventNotifier. For other rows, a matching
 * download is cancelled first and then an asynchronous uninstall starts.
 */
package app.install.show;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalbera.plugin.virtual_space.ui.R;

import app.download.task.AppData;
import app.item.action.AppActions;
import app.item.action.AppEventNotifier;
import app.item.action.InstallConfig;
import app.download3.DownloadManager2;
import app.ui.helper.DialogManager;
import app.ui.holder.VsInstallListItemHolder;
import app.ui.stats.StatEvents;
import app.virtual.config2.EnvConfig;
import virtualspace.dialog.NoticeDialog;

public abstract class InstallItemShowBase {


    //-------------------------------------------------------------
    // Event
    //-------------------------------------------------------------

    public static void uninstallApp(Context context, AppData appData) {
       // Goes straight to performUninstall with no dialog.
       InstallItemShowBase.performUninstall(context, appData);
    }

    /**
     * The select icon shows only in select mode; isSelected is the row's selected flag
     * here.
     */
    public static void bindSelectButton(VsInstallListItemHolder holder, AppData appData) {
        holder.selectIcon.setVisibility(InstallConfig.getInstance().isEditMode() ? View.VISIBLE : View.GONE);
        holder.selectIcon.setImageResource(appData.isSelected ? R.drawable.icon_app_sel : R.drawable.icon_app_sel_nor);
        // Each bind makes a new listener holding this row's AppData, so a recycled holder acts on
        // the item last bound to it.
        holder.selectIcon.setOnClickListener(new SelectImageClickListener(appData));
    }

    /**
     * Finds the select icon under the given view instead of through a holder, flips the flag, then
     * redraws the icon from the new value.
     */
    public static void toggleSelect(View view, AppData appData) {
        ImageView imgSel = view.findViewById(R.id.fragment_vs_install_list_item_sel);
        StatEvents.logSkList("游戏卸载（选择游戏）");
        appData.isSelected = !appData.isSelected;
        imgSel.setImageResource(appData.isSelected ? R.drawable.icon_app_sel : R.drawable.icon_app_sel_nor);
    }

    private static void confirmUninstall(final Context context, final AppData appData) {
        // Checked rows go straight to performUninstall, which for them only sends a notification.
        if (appData.checked) {
            performUninstall(context, appData);
        } else {
            EnvConfig config = EnvConfig.load();
            // The dialog appears when no config loads or uninstallShow is false; a saved true
            // skips it and uninstalls at once.
            if (config == null ? true : !config.uninstallShow) {
                NoticeDialog dialog = new NoticeDialog(context);
                dialog.setTitle(appData.checked ? R.string.dlg_vs_app_remove_title : R.string.dlg_vs_app_uninstall_title);
                dialog.setContentRes(appData.checked ? R.string.dlg_vs_app_remove_content : R.string.dlg_vs_app_uninstall_content);
                dialog.setShowIgnore(true);
                // The sure button saves the clicked view's selected state as uninstallShow through
                // EnvManager; the negative button runs the uninstall.
                dialog.setSureListener(new SelectClickListener());
                dialog.setNegativeListener(new UninstallClickListener(context, appData));
                // Handed to DialogManager instead of being shown here.
                DialogManager.getInstance().addDialogToOwner(dialog);
            } else {
                performUninstall(context, appData);
            }
        }
    }

    //-------------------------------------------------------------
    // Helper
    //-------------------------------------------------------------

    public static void setProgressVisible(VsInstallListItemHolder holder, boolean visible) {
        if (visible)
            holder.installProgress.setVisibility(View.VISIBLE);
        else
            holder.installProgress.setVisibility(View.GONE);
    }

    private static void performUninstall(Context context, AppData appData) {
        if (!appData.checked) {
            // If either a newer version is pending or an active download is at least this version,
            // the package's download is cancelled before the uninstall starts.
            if (DownloadManager2.getInstance().isPendingNewer(appData.packageName, appData.versionCode)
                    || DownloadManager2.getInstance().isActiveAtLeast(appData.packageName, appData.versionCode)) {
                DownloadManager2.getInstance().cancelDownload(appData.packageName);
            }
            AppActions.uninstallAppAsync(context, appData.packageName);
        } else {
            // Checked rows are only reported by package name; nothing is uninstalled here.
            AppEventNotifier.getInstance().onResult(appData.packageName);
        }
    }
}
