/*
 * Handles the kill entry of the main pop menu by opening a dialog rather than killing directly.
 * onClick routes the click through TaskExecutor.aroundOnClick with an invoker holding the
 * listener, the view and a fresh join point. handleClick has VSMainPopLayout show its kill-all
 * NoticeDialog, whose negative listener is a KillAllAppsListener. It then dismisses the pop
 * through its listener, if one is set.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.virtual.ui.pop.VSMainPopHInvoker;

public class KillListener implements View.OnClickListener {

    /**
     * Built once at class load and shared across instances.
     */
    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;

    static {
        initJoinPoint();
    }

    public KillListener(VSMainPopLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", KillListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$8",
                        "android.view.View", "v", "", "void"), 119);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopHInvoker invoker = new VSMainPopHInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so checked throwables escape onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(KillListener listener, View v, JoinPoint joinPoint) {
        VSMainPopLayout layout = listener.layout;
        // The dialog is added to DialogManager first, so it is still added when no pop listener is
        // set.
        VSMainPopLayout.openKillAllDialog(layout, layout.getContext());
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
