/*
 * Routes a click on the negative notice button through an StkRunClickInvoker closure, together
 * with the view and a join point. Unlike the positive listener, it never finishes the task.
 */
package app.archive.use2;

import android.view.View;

import app.aspect.TaskExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Negative-button click handler. The click runs through TaskExecutor.aroundOnClick, which
 * receives a closure that calls runOnClick.
 */
public class StkUseRunClickListener implements View.OnClickListener{

    public final StkArchiveUseHelper owner;
    /**
     * May be null, in which case a click that reaches runOnClick does nothing.
     */
    public final Runnable action;

    public StkUseRunClickListener(StkArchiveUseHelper owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    /**
     * Only runs the action; the view and join point are not used.
     */
    public static final void runOnClick(StkUseRunClickListener owner, View v, JoinPoint jp){
        if(owner.action != null) owner.action.run();
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point uses this listener as both this and target, with the clicked view as
            // its argument.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            TaskExecutor.aspectOf().aroundOnClick(new StkRunClickInvoker(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast rethrows any Throwable, checked ones included, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Called once from the static initializer, so clickJoinPoint exists before the first click.
     */
    private static void initJoinPoints() {
        Factory Factory = new Factory("VSTKArchiveUseHelper.java", StkUseRunClickListener.class);
        clickJoinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.helper.archive.action.use.VSTKArchiveUseHelper$4", "android.view.View", "v", "", "void"), 189);
    }

    static {initJoinPoints();}
}
