/*
 * Prompt with two rows, one for the background-start permission (button1) and one for the overlay
 * permission (button2). Message and background resources come through setters, which must run
 * before the first show, because onViewReady reads them once. onViewReady wires the close control
 * to the base cancel path and the two buttons to their listeners. It then calls
 * updatePermissionButtons, which re-reads both permission checks on every call and sets each
 * button's background and clickability.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.R;

import app.rom.RomPermissionChecker;
import app.ui.holder.FloatingPermissionDialogBinding;

public class FloatingPermissionDialog extends BaseAlertDialog<FloatingPermissionDialogBinding> {

    /**
     * All four start at 0, and setBackgroundResource(0) removes a background. messageRes must be a
     * valid string id, or setText throws inside onCreate's guarded block.
     */
    private int disabledBgRes;
    private int messageRes;
    private int contentBgRes;
    private int enabledBgRes;


    public FloatingPermissionDialog(Context context) {
        super(context);
        // Back press and outside touches do not close it; the close control, routed to
        // onCancelClick, dismisses it.
        setCancelable(false);
    }

    public void updatePermissionButtons(){
        if (RomPermissionChecker.checkBackgroundStartPermission(context)) {
            binding.button1.setClickable(false);
            binding.button1.setBackgroundResource(disabledBgRes);
        } else {
            binding.button2.setClickable(true);
            binding.button1.setBackgroundResource(enabledBgRes);
        }
        // A granted overlay permission greys out button2 and disables its clicks; otherwise it is
        // enabled.
        if (RomPermissionChecker.checkOverlayPermission(context)) {
            binding.button2.setClickable(false);
            binding.button2.setBackgroundResource(disabledBgRes);
        } else {
            binding.button2.setClickable(true);
            binding.button2.setBackgroundResource(enabledBgRes);
        }
    }

    public void setContentBgRes(int contentBgRes) {
        this.contentBgRes = contentBgRes;
    }

    public void setMessageRes(int messageRes) {
        this.messageRes = messageRes;
    }

    public void setEnabledBgRes(int enabledBgRes) {
        this.enabledBgRes = enabledBgRes;
    }

    public void setDisabledBgRes(int disabledBgRes) {
        this.disabledBgRes = disabledBgRes;
    }

    @Override
    public void onViewReady(View rootView) {
        binding.noticeText.setText(messageRes);
        // Routed through CancelClickListener to onCancelClick, which dismisses the dialog.
        setCancelClickById(R.id.dlg_check_floating_permission_close);

        binding.content1.setBackgroundResource(contentBgRes);
        binding.button1.setOnClickListener(new GrantPermissionClickListener(this));
        // The second row is looked up by id, not through the binding, and gets the same content
        // background.
        rootView.findViewById(R.id.dlg_check_floating_permission_content_2).setBackgroundResource(contentBgRes);
        binding.button2.setOnClickListener(new DenyPermissionClickListener(this));
        // Sets the initial button states from the current permissions.
        updatePermissionButtons();
    }
}
