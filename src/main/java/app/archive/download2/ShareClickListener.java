/*
 * Click listener for the share dialog's positive button; the click finishes the task. onClick
 * wraps itself in a join point built from the static part prepared when the class loads. It stores
 * the listener, view and join point in a ShareClickInvoker and passes it to TaskExecutor's
 * aroundOnClick, which reaches onClickAdvice through the invoker's run.
 */
package app.archive.download2;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;

public class ShareClickListener implements View.OnClickListener {
    public final UnzipTask task;
    public final ArchiveHelper2 helper;

    public ShareClickListener(ArchiveHelper2 vsArchiveHelper, UnzipTask task) {
        this.helper = vsArchiveHelper;
        this.task = task;
    }

    /**
     * Runs once from the static block, so staticPart exists before the first click.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("VSArchiveHelper.java", ShareClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.VSArchiveHelper$3", "android.view.View", "v", "", "void"), 117);
    }

    // Body of onClick, run through the aspect
    public static final void onClickAdvice(ShareClickListener listener, View view, JoinPoint joinPoint) {
        listener.task.finish();
    }

    private static JoinPoint.StaticPart staticPart;

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // This order must match the indexes ShareClickInvoker.run reads.
            Object[] args = {this, view, joinPoint};
            TaskExecutor.aspectOf().aroundOnClick(new ShareClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws the given Throwable as it is, even a checked one, since the generic cast is erased.
     * The return type exists only so the caller can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }
}
