/*
 * Two-button dialog whose confirm opens the app store page for a fixed package id through
 * BrowserLauncher and then closes; cancel keeps the base class handling, and dlgBackground is
 * turned off.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.UninstallDialogHolder;
import app.util.BrowserLauncher;

public class PlaymodsRedirectDialog extends BaseAlertDialog<UninstallDialogHolder> {

    public PlaymodsRedirectDialog(Context context) {
        super(context);
        dlgBackground = false;
    }

    @Override
    public void onViewReady(View view) {
        setConfirmClick(binding.sureButton);
        setCancelClick(binding.cancelButton);
    }

    @Override
    public void onConfirmClick(View view) {
        BrowserLauncher.openAppStorePage(context, "net.playmods");
        dismiss();
    }
}
