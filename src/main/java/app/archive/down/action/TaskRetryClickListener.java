/*
 * Negative button of the batch choice dialog. Its click goes as an AspectJ closure through
 * TaskExecutor.aroundOnClick, and the body opens the single upload dialog through startDefaultTask
 * for the same task.
 */
package app.archive.down.action;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import app.aspect.TaskExecutor;

public class TaskRetryClickListener implements View.OnClickListener
{
    /**
     * Static onClick descriptor, created once in the class initializer for all clicks.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    public final ArchiveUploadBaseHelper helper;
    public final UnzipTask task;
    
    static {
        initJoinPoint();
    }
    
    public TaskRetryClickListener(final ArchiveUploadBaseHelper helper, final UnzipTask task) {
        this.helper = helper;
        this.task = task;
    }
    
    private static void initJoinPoint() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VSArchiveUploadBaseHelper.java", TaskRetryClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.virtual_space.ui.helper.archive.action.upload.VSArchiveUploadBaseHelper$2",
                "android.view.View", "v", "", "void"), 91);
    }
    
    public static final void onClickBody(final TaskRetryClickListener listener, final View view, final org.aspectj.lang.JoinPoint point) {
        // Leads to the single upload dialog, whose own buttons decide whether the upload runs.
        listener.helper.startDefaultTask(listener.task);
    }
    
    @Override
    public void onClick(final View view) {
        try {
            final org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(TaskRetryClickListener.joinPoint, this, this, view);
            final TaskExecutor instance = TaskExecutor.getInstance();
            // Order must match the casts in TaskRetryClickInvoker.run.
            final Object[] args = { this, view, point };
            instance.aroundOnClick(new TaskRetryClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Unchecked generic cast lets any Throwable leave onClick unwrapped.
     */
    private static <E extends Throwable> RuntimeException rethrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }
}
