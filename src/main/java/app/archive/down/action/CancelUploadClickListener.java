/*
 * Handles the cancel button of the upload progress dialog. Each click is wrapped in an AspectJ
 * join point and closure and passed to TaskExecutor.aroundOnClick, which may run onClickBody
 * through CancelUploadClickInvoker. The body stops the upload flow and closes its dialogs.
 */
package app.archive.down.action;

import android.view.View;

import com.dalbera.plugin.virtual_space.ui.R;

import app.host.util.ToastUtils;
import app.ui.helper.DialogManager;
import app.aspect.TaskExecutor;

public class CancelUploadClickListener implements View.OnClickListener
{
    /**
     * Static descriptor of onClick, built once in the class initializer and reused by every click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    public final ShowUploadDialogTask dialogTask;
    
    static {
        initJoinPoint();
    }
    
    public CancelUploadClickListener(final ShowUploadDialogTask dialogTask) {
        this.dialogTask = dialogTask;
    }
    
    private static void initJoinPoint() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VSArchiveUploadBaseHelper.java", CancelUploadClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.virtual_space.ui.helper.archive.action.upload.VSArchiveUploadBaseHelper$5$1",
                "android.view.View", "v", "", "void"), 139);
    }
    
    public static final void onClickBody(final CancelUploadClickListener listener, final View view, final org.aspectj.lang.JoinPoint point) {
        // isFinished is set first so that the packing thread, the wait loop and the upload stop at
        // their next check.
        listener.dialogTask.task.isFinished = true;
        ToastUtils.getInstance().showShortToast(R.string.toast_archive_upload_cancel);
        DialogManager.getInstance().dismissAll(listener.dialogTask.task.activity);
        listener.dialogTask.task.finish();
    }
    
    @Override
    public void onClick(final View view) {
        try {
            final org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(CancelUploadClickListener.joinPoint, this, this, view);
            final TaskExecutor instance = TaskExecutor.getInstance();
            // The order listener, view, join point must match the casts in
            // CancelUploadClickInvoker.run.
            final Object[] args = { this, view, point };
            instance.aroundOnClick(new CancelUploadClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Erasure leaves this cast unchecked, so any Throwable from the advice is rethrown unchanged
     * without onClick declaring it.
     */
    private static <E extends Throwable> RuntimeException rethrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }
}
