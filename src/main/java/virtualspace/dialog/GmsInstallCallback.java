/*
 * Handles one package install result: success removes the item from both queues and starts the
 * next item, while failure goes through the owning InstallTaskCallback's onFailed.
 */
package virtualspace.dialog;

import app.plugin.download.ToggleListener;

public class GmsInstallCallback implements ToggleListener {
    public final InstallTaskCallback task;

    public GmsInstallCallback(InstallTaskCallback task) {
        this.task = task;
    }

    @Override
    public void onToggle(boolean installed) {
        if (installed) {
            DlgVsInstallExt.getProgressData(task.dialog).addedFiles.remove(task.item);
            DlgVsInstallExt.getProgressData(task.dialog).removedFiles.remove(task.item);
            DlgVsInstallExt.installNextItem(task.dialog);
        } else {
            task.onFailed();
        }
    }
}
