/*
 * A floating notice dialog with two buttons. It fills in the login notice text, wires the cancel
 * and confirm buttons by id, and changes the confirm button's icon.
 */
package app.archive.floating.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalbera.archive.tk.R;

import app.ui.holder.LoginNoticeHolder;

public class LoginNoticeDialog extends BaseFloatingDialog<LoginNoticeHolder> {
    public LoginNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View rootView) {
        // The binding must be attached before binding.buttons is used on the last line, or its
        // fields are unset.
        binding.attach(rootView);
        TextView textView = rootView.findViewById(R.id.tk_velrovan_dlg_notice_login_notice_desc);
        textView.setText(R.string.playmods_tk_velrovan_dlg_notice_login_notice);
        setCancelClickById(R.id.dlg_tk_two_btn_cancel);
        setConfirmClickById(R.id.dlg_tk_two_btn_sure);
        // This replaces the confirm button's image after the confirm click is wired. Only its look
        // changes.
        binding.buttons.sureButton.setImageResource(R.drawable.icon_tk_goto_cc);
    }

    @Override
    public boolean isSystemOverlay() {
        // Returning true asks the base dialog to show this as a system overlay window, above the
        // host app.
        return true;
    }
}
