/*
 * Negative button of the single upload dialog. Its click goes as an AspectJ closure through
 * TaskExecutor.aroundOnClick, and the body, when run, starts the upload with prepareUpload on the
 * stored helper and task.
 */
package app.archive.down.action;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import app.aspect.TaskExecutor;

public class DialogRetryClickListener implements View.OnClickListener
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
    
    public DialogRetryClickListener(final ArchiveUploadBaseHelper helper, final UnzipTask task) {
        this.helper = helper;
        this.task = task;
    }
    
    private static void initJoinPoint() {
        final org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("VSArchiveUploadBaseHelper.java", DialogRetryClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.virtual_space.ui.helper.archive.action.upload.VSArchiveUploadBaseHelper$4",
                "android.view.View", "v", "", "void"), 119);
    }
    
    public static final void onClickBody(final DialogRetryClickListener listener, final View view, final org.aspectj.lang.JoinPoint point) {
        // Each run calls prepareUpload again, which opens a new progress dialog and a new packing
        // run for the same task.
        listener.helper.prepareUpload(listener.task);
    }
    
    @Override
    public void onClick(final View view) {
        try {
            final org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(DialogRetryClickListener.joinPoint, this, this, view);
            final TaskExecutor instance = TaskExecutor.getInstance();
            // Order must match the casts in DialogRetryClickInvoker.run.
            final Object[] args = { this, view, point };
            instance.aroundOnClick(new DialogRetryClickInvoker(args).linkClosureAndJoinPoint(69648));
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
