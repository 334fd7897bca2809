/*
 * Flips the clicked view's selected state, then reports the new state to the dialog's
 * toggleListener, which is read at click time so a later replacement is used.
 */
package app.dialog2;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final NoticeDialog dialog;

    public ToggleClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @CheckClickAop
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        if (dialog.toggleListener != null) {
            dialog.toggleListener.onToggle(v, v.isSelected());
        }
    }
}
