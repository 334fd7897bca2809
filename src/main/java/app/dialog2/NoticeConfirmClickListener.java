package app.dialog2;

import android.view.View;

/**
 * NoticeDialog's single button: runs the dialog's callback, then dismisses it.
 */
public class NoticeConfirmClickListener implements View.OnClickListener {
    public final NoticeDialog dialog;

    public NoticeConfirmClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @CheckClickAop
    public void onClick(View v) {
        // The callback runs while the dialog is still showing; with no callback the click only
        // dismisses.
        if (dialog.callback != null) {
            dialog.callback.onItemClick(v, dialog);
        }
        dialog.dismiss();
    }

}
