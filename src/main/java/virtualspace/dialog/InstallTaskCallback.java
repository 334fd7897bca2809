/*
 * Follows one item's download for the dialog: progress is posted as finished bytes plus this
 * download, completion adds the item's size and starts its install, failure marks the item failed.
 */
package virtualspace.dialog;

import com.dalbera.plugin.virtual_space.ui.app.UIApp;

import app.callback4.PlaybackCallback;
import app.update.model.AppFileInfo;

public class InstallTaskCallback implements PlaybackCallback {
    public final DlgVsInstallExt dialog;

    public final AppFileInfo item;

    public InstallTaskCallback(DlgVsInstallExt dialog, AppFileInfo item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onFailed() {
        // Clearing selected makes isCancelled true and lets tryInstallItem download this item
        // again on retry.
        this.item.selected = false;
        DlgVsInstallExt.setPendingItem(dialog, item);
        DlgVsInstallExt.applyFailed(dialog);
    }

    @Override
    public void onUpdate(long downloaded, long size, boolean finished) {
        if (finished) {
            item.selected = false;
            // Added before the install result arrives; a later rescan resets the total.
            DlgVsInstallExt.getProgressData(dialog).installedTime += item.fileSize;
            DlgVsInstallExt.postProgress(dialog, -1);
            UIApp.getInstance().installGmsPackage(item.localFile, new GmsInstallCallback(this));
            return;
        }
        DlgVsInstallExt.postProgress(dialog, DlgVsInstallExt.getProgressData(dialog).installedTime + downloaded);
    }

    @Override
    public boolean isCancelled() {
        return !item.selected;
    }
}
