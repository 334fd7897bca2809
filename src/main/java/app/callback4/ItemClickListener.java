package app.callback4;

import android.view.View;

import app.dialog2.BaseAlertDialog;

/**
 * Told when a dialog's button is clicked, with the button and the dialog.
 */
public interface ItemClickListener<T extends BaseAlertDialog> {
    void onItemClick(View view, T dialog);
}
