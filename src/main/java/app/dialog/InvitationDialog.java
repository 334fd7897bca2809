/*
 * Binds the invitation code into an HTML description and, on confirm, runs the base confirm
 * handling before opening the register page with that code. The ManagedWindow methods let a window
 * manager name, show and watch the dialog for dismissal.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import com.dalbera.lib.R;
import com.dalbera.lib.app.LibApplication;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.InviteCodeDialogHolder;
import app.window.DismissListener;
import app.window.ManagedWindow;

/**
 * 邀请码对话框
 * <p>
 * 提供邀请码复制和注册引导功能
 */
public class InvitationDialog extends BaseAlertDialog<InviteCodeDialogHolder> implements ManagedWindow {

    /**
     * 邀请码
     */
    public String invitationCode = "";

    public InvitationDialog(Context context) {
        super(context);
        dlgBackground = false;
    }


    /**
     * Returns this so it can be chained after the constructor; call it before the view is ready,
     * as the description is built from invitationCode in onViewReady.
     */
    public InvitationDialog setInvitationCode(String code) {
        // A null code is passed to the formatted string and to the register page call as is.
        invitationCode = code;
        return this;
    }

    @Override
    public void setDismissListener(final DismissListener listener) {
        // Adapts the window-level DismissListener, dropping the DialogInterface argument.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public String getName() {
        // The simple class name identifies this window to the manager.
        return InvitationDialog.class.getSimpleName();
    }

    @Override
    public void onViewReady(View view) {
        // The code is inserted into the format string before Html.fromHtml parses it, so markup in
        // the code would be interpreted too.
        binding.descText.setText(Html.fromHtml(getStringFormatted(R.string.playmods_text_dlg_invitation_copy_register_desc, invitationCode)));
        setConfirmClick(binding.sureText);
        setCancelClick(binding.cancelText);
    }

    @Override
    public void onConfirmClick(View view) throws NoSuchMethodException {
        // The base handling runs first, then the register page opens with the invitation code.
        super.onConfirmClick(view);
        LibApplication.instance.openRegisterWithInviteCode(context, invitationCode);
    }

    @Override
    public void show(Activity activity) {
        showIfAlive(activity);
    }
}
