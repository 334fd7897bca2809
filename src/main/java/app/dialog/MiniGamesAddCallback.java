/*
 * Receives the outcome of a pin-shortcut request started from the mini-games dialog. Each callback
 * logs its name. A create or update report dismisses the dialog held by the add listener, and an
 * update also shows a toast.
 */
package app.dialog;

import android.content.Context;

import app.ui.shortcut.ShortcutPinListener;
import app.ui.shortcut.ActionInfo;
import app.util.Logger2;
import app.util.ToastUtils;

public class MiniGamesAddCallback extends ShortcutPinListener {

    public final MiniGamesAddListener addListener;

    public MiniGamesAddCallback(MiniGamesAddListener miniGamesAddListener) {
        this.addListener = miniGamesAddListener;
    }

    @Override
    public void onCreateAction(boolean result, int type, @org.jetbrains.annotations.NotNull ActionInfo data) {
        Logger2.errorWithTag("hhhhh", "onCreateAction");
        // Neither the result flag nor the action data is read; the dialog closes either way.
        addListener.dialog.dismiss();
    }

    @Override
    public void onUpdateAction(boolean result) {
        Logger2.errorWithTag("hhhhh", "onUpdateAction");
        ToastUtils.getInstance().showShortToast("更新成功");
        addListener.dialog.dismiss();
    }

    @Override
    public void showPermissionDialog(@org.jetbrains.annotations.NotNull Context content, int type, @org.jetbrains.annotations.NotNull ActionInfo data) {
        // Only logs; the dialog stays open.
        Logger2.errorWithTag("hhhhh", "showPermissionDialog");
    }
}
