/*
 * Main-thread task that passes an UpdateDialog's stored context, game ID, package and version
 * values to requestAppUpdate.
 */
package app.support;

public class UpdateRunnable implements Runnable {

    public final UpdateDialog dialog;

    public UpdateRunnable(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.manager.requestAppUpdate(dialog.dialogContext, dialog.gameId, dialog.packageName, dialog.versionName, dialog.versionCode);
    }

}
