/*
 * A click listener for the floating panel's close button. onClick builds a join point, wraps the
 * click in a CloseClickInvocation closure and hands it to TaskExecutor's aroundOnClick advice.
 * When that closure runs, onCloseClick calls the helper's close(). The static part of the join
 * point is built once, when the class loads.
 */
package app.archive.floating.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;

public class CloseClickListener implements View.OnClickListener {

    /**
     * The panel this button closes. onCloseClick reaches it through this field.
     */
    public final TkFloatingMainHelper helper;

    public CloseClickListener(TkFloatingMainHelper helper) {
        this.helper = helper;
    }

    /**
     * This is shared by all instances and set once in the static initializer below, before any
     * click can happen.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        // The descriptor strings and numbers here are passed to AspectJ unchanged. They label the
        // join point but do not affect which panel closes.
        Factory factory = new Factory("TkFloatingMainHelper.java",
                CloseClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.garnorio.tools.tk.floating.helper.TkFloatingMainHelper$2", "android.view.View",
                        "v", "", "void"), 82);
    }

    /**
     * Only the listener is used. The view and join point are passed in the closure's fixed
     * argument shape.
     */
    public static final void onCloseClick(CloseClickListener listener, View v, JoinPoint joinPoint) {
        listener.helper.close();
    }

    @Override
    public void onClick(View view) {
        try {
            // A new join point is made for every click. It records this listener as both the this
            // and target objects, and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The click goes through TaskExecutor's aroundOnClick, which decides whether the close
            // runs.
            TaskExecutor.aspectOf().aroundOnClick(new CloseClickInvocation(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword only lets onClick compile without
            // declaring the Throwable from the advice.
            throw rethrow(thrown);
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
