/*
 * Failure step posted to the UI thread by UnzipListener; it shows the failure toast and dismisses
 * the task's dialogs.
 */
package app.archive.use;

import com.dalbera.archive.R;
import app.util.DialogManager;
import app.util.ToastUtils;

public class UnzipFailRunnable implements Runnable {

    private final UnzipListener listener;

    public UnzipFailRunnable(UnzipListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_use_fail);
        // The task is read through the listener, so its context is the one the dialog was created
        // with.
        DialogManager.getInstance().dismissAll(listener.task.context);
    }
}
