/*
 * Static entry points for actions on one app in the list: confirm dialogs for clearing and
 * resetting data, local and linked installs, pinning a launch record, uninstalling, and opening
 * the detail or option screens. Dialogs are built here and handed to DialogManager, while the work
 * they trigger lives in ClearDataClickListener and ResetDataClickListener. Install paths wrap
 * their work in a Runnable, either LocalInstallRunnable or UninstallCheckRunnable, so a storage
 * permission step can be given it, and each of those posts a second task through
 * UIApp.postRunnable that does the install.
 */
package app.item.action;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import app.config7.VirtualConfigCache;
import app.download.task.AppData;
import app.install.preinstall.PreInstallDao;
import app.listener.state.ArchiveStateListenerRegistry;
import app.memorysearch.fragment.FeedbackPagerFragment;
import app.ui.helper.DialogManager;
import app.util.ExecutorManager;
import config.fragment.VSConfigFragment;
import com.dalbera.plugin.virtual_space.ui.R;
import com.dalbera.plugin.virtual_space.ui.app.UIApp;
import permission.storage.ui.AndroidDataPermissionFragment;
import virtualspace.dialog.LoadingDialog;
import virtualspace.dialog.NoticeDialog;

public class AppActions {

    /**
     * Shows a yes/no notice for clearing the app's data; nothing is cleared until the user
     * confirms, when ClearDataClickListener clears the data and dismisses dialogs for this
     * context.
     */
    public static void showClearDataConfirm(Context context, String packageName) {

        NoticeDialog dialog = new NoticeDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.playmods_text_game_detail_mod_info));
        dialog.setContent(context.getResources().getString(R.string.playmods_250_dlg_vs_app_clear_data_content));
        dialog.setCancelText(R.string.playmods_dlg_prompt_no);
        dialog.setSureText(R.string.playmods_dlg_prompt_yes);

        // The clear action is wired to the negative listener, so it runs on the button set up as
        // "yes" through setSureText.
        dialog.setNegativeListener(new ClearDataClickListener(packageName, context));
        DialogManager.getInstance().addDialogToOwner(dialog);
    }


    public static void openAppDetail(Context context, String packageName) {
        FeedbackPagerFragment.openHelpForPackage(context, packageName);
    }

    //requestPermission for local install
    public static void checkAndInstallLocal(final Context context, final AppData appData) {
        // The whitelist result is passed to the permission check along with the runnable; that
        // runnable posts LocalLoadingRunnable, which shows a loading message and then starts the
        // virtual install.
        LocalInstallRunnable runnable = new LocalInstallRunnable(context, appData);
        AndroidDataPermissionFragment.checkAndRequest((Activity) context, runnable, VirtualConfigCache.getInstance().isInWhitelist(appData.packageName), false, appData.packageName);
    }

    // whitelisted apps need storage access before the install task runs
    public static void confirmThenRun(final Context context, final AppData appData) {

        Runnable runnable = new UninstallCheckRunnable(appData, context);
        // Non-whitelisted apps skip the permission step and the runnable runs at once on the
        // calling thread; it only posts UninstallCheckTask, which marks the AppData as an install
        // link before installing.
        if (VirtualConfigCache.getInstance().isInWhitelist(appData.packageName)) {
            AndroidDataPermissionFragment.requestStorageAccess((Activity) context, runnable, true, false);
        } else {
            runnable.run();
        }

    }

    public static void setLaunchRecord(Context context, String packageName, boolean isSetLaunchRecord) {
        // Pinning stores the current wall-clock time; listeners get onSuccess only when pin
        // returns true, while unpinning always reports onError without checking a result.
        if (isSetLaunchRecord) {
            if (PreInstallDao.pin(packageName, System.currentTimeMillis())) {
                ArchiveStateListenerRegistry.getInstance().onSuccess(packageName);
            }
        } else {
            PreInstallDao.unpin(packageName);
            ArchiveStateListenerRegistry.getInstance().onError(packageName);
        }
    }


    public static void showResetDialog(Context context, String packageName) {

        NoticeDialog dialog = new NoticeDialog(context);

        // The notice string is parsed as HTML so markup in the resource is shown formatted; unlike
        // the clear-data dialog, this one is added with the context through addDialog.
        dialog.setContent(Html.fromHtml(UIApp.getInstance().getString(R.string.dlg_vs_reset_notice)));
        dialog.setNegativeListener(new ResetDataClickListener(packageName));
        dialog.setSureText(UIApp.getInstance().getString(R.string.dlg_vs_reset_confirm));

        DialogManager.getInstance().addDialog(context, dialog);
    }


    public static void showMessage(Context context, int stringId) {
        // A loading dialog serves as a plain message box; the local install path shows its
        // progress text this way.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setText(context.getResources().getString(stringId));
        DialogManager.getInstance().addDialogToOwner(dialog);
    }

    public static void uninstallAppAsync(Context context, String packageName) {
        // The uninstall runs on a cached executor thread, so the caller returns at once; context
        // is not used.
        ExecutorManager.getInstance().runCached(new Runnable() {
            @Override
            public void run() {
                UIApp.getInstance().uninstall(packageName);
            }
        });
    }


    public static void showAppOptions(Context context, String packageName) {
        VSConfigFragment.launch(context, packageName);
    }
}
