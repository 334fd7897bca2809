package app.archive.down.action;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import app.util.TaskExecutor;

/**
 * Stop button of the batch choice dialog. The click is routed through the join-point wrapper,
 * which then calls onClickBody.
 */
public class TaskStopClickListener implements View.OnClickListener
{
    private static n1.a.b.c.b joinPoint;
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
        final n1.a.c.c.e factory = new n1.a.c.c.e("VSArchiveUploadBaseHelper.java", TaskStopClickListener.class);
        joinPoint = factory.H("method-execution",
                factory.E("1", "onClick",
                "com.dalbera.plugin.virtual_space.ui.helper.archive.action.upload.VSArchiveUploadBaseHelper$1",
                "android.view.View", "v", "", "void"), 85);
    }
    
    /**
     * Real click body. It only finishes the task and does not dismiss any dialogs.
     */
    public static final void onClickBody(final TaskStopClickListener listener, final View view, final n1.a.b.c point) {
        listener.task.finish();
    }
    
    @Override
    public void onClick(final View view) {
        try {
            // Builds the join point first, then hands the listener, view and point to the
            // executor. Their order in args must match the casts in the invoker.
            final n1.a.b.c point = n1.a.c.c.e.w(TaskStopClickListener.joinPoint, this, this, view);
            final TaskExecutor instance = TaskExecutor.getInstance();
            final Object[] args = { this, view, point };
            instance.execute(new DialogClickAction(args).e(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Rethrows any Throwable without declaring it, so checked exceptions from the wrapper keep
     * their type.
     */
    private static <E extends Throwable> RuntimeException rethrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }
}
