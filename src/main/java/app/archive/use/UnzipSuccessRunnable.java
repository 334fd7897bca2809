/*
 * Success step posted to the UI thread by UnzipListener; it shows a toast, closes the dialogs,
 * marks the task finishing and calls the helper's onUseSuccess.
 */
package app.archive.use;

import com.dalbera.archive.R;
import app.util.DialogManager;
import app.util.ToastUtils;

public class UnzipSuccessRunnable implements Runnable {

    private final UnzipListener listener;

    public UnzipSuccessRunnable(UnzipListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.getInstance().showShortToastRes(R.string.playmods_toast_archive_use_success);
        //关闭使用弹窗
        DialogManager.getInstance().dismissAll(listener.task.context);
        // The flag is set before onUseSuccess so the subclass sees the task as finishing.
        listener.task.finishing = true;
        //存档使用成功回调
        listener.helper.onUseSuccess(listener.task);
    }
}
