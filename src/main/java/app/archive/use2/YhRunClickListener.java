/*
 * Handles clicks on the negative button of the two-icon notice, wrapping each click in a
 * YhRunClickInvoker for TaskExecutor's around advice. It runs only the given action and never
 * finishes the task.
 */
package app.archive.use2;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class YhRunClickListener implements View.OnClickListener{

    public final YhArchiveUseHelper owner;
    /**
     * May be null, in which case the click does nothing once it reaches runOnClick.
     */
    public final Runnable action;

    public YhRunClickListener(YhArchiveUseHelper owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    /**
     * The view and join point are not used; only the action runs.
     */
    public static final void runOnClick(YhRunClickListener owner, View v, JoinPoint jp){
        if(owner.action != null) owner.action.run();
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point uses this listener as both this and target, with the clicked view as
            // its argument.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new YhRunClickInvoker(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast rethrows any Throwable unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Called once from the static initializer, so clickJoinPoint exists before the first click.
     */
    private static void initJoinPoints() {
        Factory Factory = new Factory("VSYHArchiveUseHelper.java", YhRunClickListener.class);
        clickJoinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSYHArchiveUseHelper$5", "android.view.View", "v", "", "void"), 152);
    }

    static {initJoinPoints();}
}
