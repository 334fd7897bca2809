/*
 * Positive button of the single upload dialog. Its click is routed as an AspectJ closure through
 * TaskExecutor.aroundOnClick, and the body ends the task with finish without packing or uploading.
 */
package app.archive.down.action;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import app.aspect.TaskExecutor;

public class DialogStopClickListener implements View.OnClickListener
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
    
    public DialogStopClickListener(final ArchiveUploadBaseHelper helper, final UnzipTask task) {
        this.helper = helper;
        this.task = task;
    }
    
    private static void initJoinPoint() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VSArchiveUploadBaseHelper.java", DialogStopClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.virtual_space.ui.helper.archive.action.upload.VSArchiveUploadBaseHelper$3",
                "android.view.View", "v", "", "void"), 113);
    }
    
    public static final void onClickBody(final DialogStopClickListener listener, final View view, final org.aspectj.lang.JoinPoint point) {
        // Only finish is called; isFinished is not set and no dialogs are dismissed here.
        listener.task.finish();
    }
    
    @Override
    public void onClick(final View view) {
        try {
            final org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(DialogStopClickListener.joinPoint, this, this, view);
            final TaskExecutor instance = TaskExecutor.getInstance();
            // Order must match the casts in DialogStopClickInvoker.run.
            final Object[] args = { this, view, point };
            instance.aroundOnClick(new DialogStopClickInvoker(args).linkClosureAndJoinPoint(69648));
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
