/*
 * Notice dialog whose action button background, button image and notice text colour are supplied
 * through chained setters before it is shown. onViewReady applies these values and wires the close
 * id to cancel and the button id to confirm. It also attaches a FloatingNoticeClickListener to one
 * notice view.
 */
package main.core.archive.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.R;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.FloatingNoticeHolder;

public class FloatingNoticeDialog extends BaseAlertDialog<FloatingNoticeHolder> {
    /**
     * The three style fields stay 0 when their setters are not called, and onViewReady applies
     * them unchanged.
     */
    private int backgroundRes;
    private int imageRes;
    private int textColor;

    public FloatingNoticeDialog(Context context) {
        super(context);
    }

    public FloatingNoticeDialog setBackgroundRes(int res) {
        this.backgroundRes = res;
        return this;
    }

    public FloatingNoticeDialog setImageRes(int res) {
        this.imageRes = res;
        return this;
    }

    public FloatingNoticeDialog setTextColor(int color) {
        this.textColor = color;
        return this;
    }


    @Override
    public void onViewReady(View view) {
        // Binds the holder to the inflated view first, because the lines below read its fields.
        this.binding.attach(view);
        this.binding.notice3Text.setTextColor(textColor);
        this.setCancelClickById(R.id.dlg_floating_notice_close);
        view.findViewById(R.id.dlg_floating_notice_3).setOnClickListener(new FloatingNoticeClickListener(this));
        this.setConfirmClickById(R.id.dlg_floating_notice_btn);
        this.binding.actionButton.setBackgroundResource(this.backgroundRes);
        this.binding.actionButton.setImageResource(this.imageRes);
    }

}
