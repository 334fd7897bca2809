/*
 * Notice dialog with cancel and confirm buttons handled by the base class and a repeat toggle;
 * CheckClickListener flips the toggle's selected state, which isChecked then reports.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.AdultNoticeHolder;

public class AdultNoticeDialog extends BaseAlertDialog<AdultNoticeHolder> {

    public boolean isChecked() {
        return binding.repeatButton.isSelected();
    }

    public AdultNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View view) {
        setCancelClick(binding.cancelButton);
        setConfirmClick(binding.sureButton);
        binding.repeatButton.setOnClickListener(new CheckClickListener(this));
    }
}
