/*
 * Click listener for the edit dialog's positive button; the click finishes the task. onClick does
 * not run that body directly. It builds a join point from the static part prepared when the class
 * loads, packs the listener, view and join point into a closure, and hands the closure to
 * TaskExecutor's aroundOnClick. onClickAdvice holds the actual body.
 */
package app.archive.download2;

import android.view.View;

import app.download.task.unzip.UnzipTask;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.aspect.TaskExecutor;

public class EditClickListener implements View.OnClickListener {
    public final UnzipTask task;
    public final ArchiveHelper2 helper;

    public EditClickListener(ArchiveHelper2 vsArchiveHelper, UnzipTask task) {
        this.helper = vsArchiveHelper;
        this.task = task;
    }

    /**
     * Called once from the static block, so staticPart is set before any onClick runs.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("VSArchiveHelper.java", EditClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.VSArchiveHelper$1", "android.view.View", "v", "", "void"), 98);
    }

    // Body of onClick, run through the aspect
    public static final void onClickAdvice(EditClickListener listener, View view, JoinPoint joinPoint) {
        listener.task.finish();
    }

    private static JoinPoint.StaticPart staticPart;

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // The closure's state order is listener, view, join point.
            Object[] args = {this, view, joinPoint};
            TaskExecutor.aspectOf().aroundOnClick(new ArchiveCallFunction(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased at
     * run time. The RuntimeException return type only lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }
}
