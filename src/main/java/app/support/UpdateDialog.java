/*
 * Confirmation dialog for an app update request. It holds the game and package details so that,
 * once the user confirms, an UpdateRunnable can pass them to GameListManager.requestAppUpdate on
 * the main thread.
 */
package app.support;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.dialog.SimpleNoticeDialog;

public class UpdateDialog extends SimpleNoticeDialog {

    public final GameListManager manager;
    public final Context dialogContext;
    public final String gameId;
    public final String packageName;
    public final String versionName;
    public final int versionCode;

    public UpdateDialog(GameListManager manager, Context context, Context dialogContext, String gameId, String packageName, String versionName, int versionCode) {
        super(context);
        this.manager = manager;
        this.dialogContext = dialogContext;
        this.gameId = gameId;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }


    @Override
    public void onConfirmClick(View v) throws NoSuchMethodException {
        super.onConfirmClick(v);
        // The update request is posted after the parent's confirm handling rather than run inline.
        LibApplication.instance.runOnMainThread2(new UpdateRunnable(this));
    }

}
