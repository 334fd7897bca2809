/*
 * Mini-games prompt dialog sized to the full screen width, whose cancel and confirm buttons get
 * the close and add listeners. getHostContext exposes the dialog's context so MiniGamesAddListener
 * can start the shortcut request.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.AddMiniGamesDialogHolder;

public class MiniGamesDialog extends BaseAlertDialog<AddMiniGamesDialogHolder> {

    public MiniGamesDialog(Context context) {
        super(context);
    }

    public static Context getHostContext(MiniGamesDialog dialog) {
        return dialog.context;
    }

    @Override
    public int getDialogWidth() {
        return LibApplication.instance.screenWidth;
    }

    @Override
    public void onViewReady(View root) {
        applyWidthRatio();
        binding.cancelButton.setOnClickListener(new MiniGamesCloseListener(this));
        binding.sureButton.setOnClickListener(new MiniGamesAddListener(this));
    }
}
