/*
 * Closes the main pop when its root layout is clicked. onClick builds a join point from the shared
 * static part and hands an invoker carrying the listener, the view and that join point to
 * TaskExecutor.aroundOnClick. handleClick then does the only action, asking the layout's pop
 * listener to dismiss.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.virtual.ui.pop.VSMainPopAInvoker;

public class DismissListener implements View.OnClickListener {

    /**
     * Set once in the static initializer, before any instance exists, and reused for every click.
     */
    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;

    static {
        initJoinPoint();
    }

    public DismissListener(VSMainPopLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", DismissListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$1",
                        "android.view.View", "v", "", "void"), 48);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopAInvoker invoker = new VSMainPopAInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this statement never completes; the throw keyword is
            // for the compiler, and checked throwables pass through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(DismissListener listener, View v, JoinPoint joinPoint) {
        // When no pop listener is set, the click does nothing.
        if (VSMainPopLayout.getPopListener(listener.layout) != null) {
            VSMainPopLayout.getPopListener(listener.layout).dismiss();
        }
    }

    // Rethrows a checked throwable from the advice without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
