/*
 * Turns the install result of a GmsDownloadCallback download into listener calls: success reports
 * onRefreshed, and failure reuses the owner's onFailed, which also clears selected.
 */
package app.update.check;

import app.plugin.download.ToggleListener;

public class GmsInstallCallback implements ToggleListener {
    public final GmsDownloadCallback owner;

    public GmsInstallCallback(GmsDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onToggle(boolean enable) {
        if (enable) {
            if (owner.listener != null) {
                owner.listener.onRefreshed();
            }
        } else {
            owner.onFailed();
        }
    }
}
