/*
 * Handles clicks on the positive notice button. onClick packs this listener, the view and a join
 * point into an StkDoneClickInvoker and hands it to TaskExecutor's around advice, which can reach
 * runOnClick through that closure.
 */
package app.archive.use2;

import android.view.View;

import app.download.task.unzip.UnzipTask;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Positive-button click handler, guarded by TaskExecutor.aroundOnClick.
 */
public class StkUseDoneClickListener implements View.OnClickListener{

    public final StkArchiveUseHelper owner;
    /**
     * Optional; when it is null, the button only finishes the task.
     */
    public final Runnable action;
    public final UnzipTask task;

    public StkUseDoneClickListener(StkArchiveUseHelper owner, Runnable action, UnzipTask task) {
        this.owner = owner;
        this.action = action;
        this.task = task;
    }

    /**
     * Runs the action first, then finishes the task even when the action is null; if the action
     * throws, finish is not reached.
     */
    public static final void runOnClick(StkUseDoneClickListener owner, View v, JoinPoint jp){
        if(owner.action != null) owner.action.run();
        owner.task.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point uses this listener as both this and target, with the clicked view as
            // its argument.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new StkDoneClickInvoker(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave onClick unwrapped; the
     * return type exists only so that callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Called once from the static initializer, so clickJoinPoint is set before any onClick builds
     * a join point.
     */
    private static void initJoinPoints() {
        Factory Factory = new Factory("VSTKArchiveUseHelper.java", StkUseDoneClickListener.class);
        clickJoinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSTKArchiveUseHelper$5", "android.view.View", "v", "", "void"), 196);
    }

    static {initJoinPoints();}
}
