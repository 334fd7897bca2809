/*
 * A floating notice dialog that reuses the login notice holder. It shows the usage notice text
 * through the holder and wires its cancel and confirm buttons by id, with no icon change.
 */
package app.archive.floating.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;

import app.ui.holder.LoginNoticeHolder;

public class UseNoticeDialog extends BaseFloatingDialog<LoginNoticeHolder> {
    public UseNoticeDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewReady(View rootView) {
        binding.descText.setText(R.string.playmods_tk_velrovan_dlg_notice_use_notice);
        setCancelClickById(R.id.dlg_tk_two_btn_cancel);
        setConfirmClickById(R.id.dlg_tk_two_btn_sure);
    }

    @Override
    public boolean isSystemOverlay() {
        // As with the login notice, it is shown as a system overlay.
        return true;
    }
}
