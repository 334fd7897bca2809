/*
 * After a group file installs, removes it from both summary lists and re-enters handleGroup with
 * isUpdate true, so the installing guard lets the chain move to the next file. A failed install
 * goes through ItemDownloadCallback.onFailed.
 */
package app.update.check;

import app.plugin.download.ToggleListener;

public class InstallDoneCallback implements ToggleListener {
    public final ItemDownloadCallback owner;

    public InstallDoneCallback(ItemDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onToggle(boolean enable) {
        if (enable) {
            owner.mainSummary.addedFiles.remove(owner.localFile);
            owner.mainSummary.removedFiles.remove(owner.localFile);
            EnvManager.handleGroupState(owner.outer, owner.stage, owner.mainSummary, true);
        } else {
            owner.onFailed();
        }
    }
}
