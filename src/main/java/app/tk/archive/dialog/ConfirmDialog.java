/*
 * Shows a message with two image buttons whose icons and backgrounds can be chosen before the
 * dialog is displayed. Each setter stores a value and returns the dialog for chaining. onViewReady
 * applies the values once, so they must be set before the view is ready.
 */
package app.tk.archive.dialog;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.tk.R;

import app.dialog2.BaseAlertDialog;
import app.ui.holder.TkNoticeHolder;

public class ConfirmDialog extends BaseAlertDialog<TkNoticeHolder> {

    /**
     * The message to show; it is set through setMessageText despite the field name.
     */
    private CharSequence title;
    private int leftIcon;
    private int leftBackground;
    private int rightIcon;
    private int rightBackground;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
        return this;
    }

    public ConfirmDialog setLeftBackground(int leftBackground) {
        this.leftBackground = leftBackground;
        return this;
    }

    public ConfirmDialog setRightIcon(int rightIcon) {
        this.rightIcon = rightIcon;
        return this;
    }

    public ConfirmDialog setRightBackground(int rightBackground) {
        this.rightBackground = rightBackground;
        return this;
    }

    public ConfirmDialog setMessageText(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public void onViewReady(View view) {
        binding.message.setText(title);
        // A resource id of 0 means "not set", so the layout's own icon or background stays. Only
        // non-zero ids replace it, and each of the four values is checked on its own.
        if (leftIcon != 0) {
            binding.twoButton.cancelButton.setImageResource(leftIcon);
        }
        if (leftBackground != 0) {
            binding.twoButton.cancelButton.setBackgroundResource(leftBackground);
        }
        if (rightIcon != 0) {
            binding.twoButton.sureButton.setImageResource(rightIcon);
        }
        if (rightBackground != 0) {
            binding.twoButton.sureButton.setBackgroundResource(rightBackground);
        }
        setCancelClickById(R.id.dlg_tk_two_btn_cancel);
        setConfirmClickById(R.id.dlg_tk_two_btn_sure);
    }
}
