/*
 * Cancelable loading dialog whose static helper builds it on the main thread, sets its text from a
 * string resource and passes it to DialogManager.
 */
package virtualspace.dialog;

import android.content.Context;

import app.host.util.ThreadUtils;
import app.ui.helper.DialogManager;
import com.dalbera.plugin.virtual_space.ui.R;

public class GotoCcPlayDialog extends LoadingDialog {


    public GotoCcPlayDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    public static void showGotoCcPlay(final Context context) {
        // Posting to the main thread lets callers on any thread use this, since the dialog and its
        // views are created inside the Runnable.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = new GotoCcPlayDialog(context);
                dialog.setText(context.getResources().getString(R.string.dlg_vs_goto_ccplay));
                DialogManager.getInstance().addDialog(context, dialog);
            }
        });
    }
}
