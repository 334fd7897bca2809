/*
 * Handles clicks on the positive button of the two-icon notice. onClick packs this listener, the
 * view and a join point into a YhDoneClickInvoker for TaskExecutor's around advice, which can
 * reach runOnClick through that closure.
 */
package app.archive.use2;

import android.view.View;

import app.download.task.unzip.UnzipTask;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class YhDoneClickListener implements View.OnClickListener{

    public final YhArchiveUseHelper owner;
    /**
     * Optional; when it is null, the click only finishes the task.
     */
    public final Runnable action;
    public final UnzipTask task;

    public YhDoneClickListener(YhArchiveUseHelper owner, Runnable action, UnzipTask task) {
        this.owner = owner;
        this.action = action;
        this.task = task;
    }

    /**
     * Runs the action, then always finishes the task; if the action throws, finish is skipped.
     */
    public static final void runOnClick(YhDoneClickListener owner, View v, JoinPoint jp){
        if(owner.action != null ){
            owner.action.run();
        }
        owner.task.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point uses this listener as both this and target, with the clicked view as
            // its argument.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new YhDoneClickInvoker(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Called once from the static initializer, so clickJoinPoint is ready before any click.
     */
    private static void initJoinPoints() {
        Factory Factory = new Factory("VSYHArchiveUseHelper.java", YhDoneClickListener.class);
        clickJoinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSYHArchiveUseHelper$6", "android.view.View", "v", "", "void"), 160);
    }

    static {initJoinPoints();}
}
