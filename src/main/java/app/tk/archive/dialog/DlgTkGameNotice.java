/*
 * Shows a game notice whose only button, through GameNoticeCloseListener, marks the login on
 * TkToolHelper and then dismisses the dialog.
 */
package app.tk.archive.dialog;

import android.content.Context;
import android.view.View;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.GameNoticeDialogBinding;

public class DlgTkGameNotice extends BaseAlertDialog<GameNoticeDialogBinding> {

    public DlgTkGameNotice(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View view) {
        binding.tkDlgGameNoticeBtn.setOnClickListener(new GameNoticeCloseListener(this));
    }
}
