/*
 * Shows an install notice with a cancel button and a confirm button whose label comes from the
 * install-notice string resource. Both clicks go to the base dialog's handlers.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.InstallNoticeDialogBinding;

public class InstallNoticeDialog extends BaseAlertDialog<InstallNoticeDialogBinding> {

    private Context dialogContext;

    public InstallNoticeDialog(Context context) {
        super(context);
        this.dialogContext = context;
    }

    @Override
    public void onViewReady(View view) {
        setCancelClick(binding.buttonsHolder.dlgTwoBtnCancel);
        binding.buttonsHolder.dlgTwoBtnSure.setText(LibApplication.instance.getString(R.string.playmods_240_text_install_notice_btn_sure));
        setConfirmClick(binding.buttonsHolder.dlgTwoBtnSure);
    }
}
