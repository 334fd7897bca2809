/*
 * Dialog callback that also receives a confirm action through onConfirm.
 */
package ui.dialog;

import app.list.BaseListCallback;

public interface ConfirmDialogView extends BaseListCallback {
    void onConfirm();
}
