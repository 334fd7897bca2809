/*
 * Plain two-button notice: the holder's cancel and sure buttons are bound to the base class's
 * cancel and confirm handling, with nothing added.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.RequestUpdateDialogHolder;

public class SimpleNoticeDialog extends BaseAlertDialog<RequestUpdateDialogHolder> {

    public SimpleNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View view) {
        setCancelClick(binding.cancelButton);
        setConfirmClick(binding.sureButton);
    }

}
