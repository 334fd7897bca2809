/*
 * Positive button of the batch choice dialog. Its click is routed as an AspectJ closure through
 * TaskExecutor.aroundOnClick, and the body ends the task with finish without starting an upload.
 */
package app.archive.down.action;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import app.aspect.TaskExecutor;

public class TaskStopClickListener implements View.OnClickListener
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
    
    public TaskStopClickListener(final ArchiveUploadBaseHelper helper, final UnzipTask task) {
        this.helper = helper;
        this.task = task;
    }
    
    private static void initJoinPoint() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VSArchiveUploadBaseHelper.java", TaskStopClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.virtual_space.ui.helper.archive.action.upload.VSArchiveUploadBaseHelper$1",
                "android.view.View", "v", "", "void"), 85);
    }
    
    public static final void onClickBody(final TaskStopClickListener listener, final View view, final org.aspectj.lang.JoinPoint point) {
        // Only finish is called; isFinished is not set and no dialogs are dismissed here.
        listener.task.finish();
    }
    
    @Override
    public void onClick(final View view) {
        try {
            final org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(TaskStopClickListener.joinPoint, this, this, view);
            final TaskExecutor instance = TaskExecutor.getInstance();
            // The listener, view and join point are stored in this order for the closure to
            // unpack.
            final Object[] args = { this, view, point };
            instance.aroundOnClick(new DialogClickAction(args).linkClosureAndJoinPoint(69648));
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
