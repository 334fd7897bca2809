/*
 * Acts as the progress dialog's positive button and treats a click as a cancel. onClick wraps the
 * call in an AspectJ join point and hands a closure to TaskExecutor.aroundOnClick, and that
 * closure runs handleCancel. handleCancel marks the task finished so the worker skips any step not
 * yet reached, toasts, dismisses the activity's dialogs and finishes the task.
 */
package app.archive.delete;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.aspect.TaskExecutor;
import app.download.task.unzip.UnzipTask;
import app.ui.helper.DialogManager;
import app.host.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeleteCancelClickListener implements View.OnClickListener {
    public final DeleteDialogRunnable runnable;

    public DeleteCancelClickListener(DeleteDialogRunnable runnable) {
        this.runnable = runnable;
    }

    public static final void handleCancel(DeleteCancelClickListener listener, View view, JoinPoint joinPoint) {
        UnzipTask task = listener.runnable.task;
        // Cancel only stops the isFinished checks not yet passed, and files already removed stay
        // removed.
        task.isFinished = true;
        ToastUtils.getInstance().showLongToast(R.string.toast_archive_delete_cancel);
        DialogManager.getInstance().dismissAll(task.activity);
        task.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor instance = TaskExecutor.getInstance();
            instance.aroundOnClick(new DeleteClickJoinPoint(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect unchanged, checked ones included, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Builds the static join point once, before any click can reach onClick.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSArchiveDeleteBaseHelper.java", DeleteCancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.delete.VSArchiveDeleteBaseHelper$1$1", "android.view.View", "v", "", "void"), 143);
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
