package app.archive.down.action;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import app.util.TaskExecutor;

/**
 * Confirm button of the single upload cover dialog. It starts the pack-and-upload flow.
 */
public class DialogRetryClickListener implements View.OnClickListener
{
    private static n1.a.b.c.b joinPoint;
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
        final n1.a.c.c.e factory = new n1.a.c.c.e("VSArchiveUploadBaseHelper.java", DialogRetryClickListener.class);
        joinPoint = factory.H("method-execution",
                factory.E("1", "onClick",
                "com.dalbera.plugin.virtual_space.ui.helper.archive.action.upload.VSArchiveUploadBaseHelper$4",
                "android.view.View", "v", "", "void"), 119);
    }
    
    /**
     * Real click body. Each click calls prepareUpload again, which creates a new archive file and
     * shows a new progress dialog.
     */
    public static final void onClickBody(final DialogRetryClickListener listener, final View view, final n1.a.b.c point) {
        listener.helper.prepareUpload(listener.task);
    }
    
    @Override
    public void onClick(final View view) {
        try {
            // The args order (listener, view, point) must match the casts in
            // DialogRetryClickInvoker.
            final n1.a.b.c point = n1.a.c.c.e.w(DialogRetryClickListener.joinPoint, this, this, view);
            final TaskExecutor instance = TaskExecutor.getInstance();
            final Object[] args = { this, view, point };
            instance.execute(new DialogRetryClickInvoker(args).e(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Rethrows checked throwables unchanged without declaring them.
     */
    private static <E extends Throwable> RuntimeException rethrow(final Throwable thrown) throws E {
        throw (E) thrown;
    }
}
