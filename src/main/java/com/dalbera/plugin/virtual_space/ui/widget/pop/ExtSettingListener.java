/*
 * Handles the extra settings entry, which VSMainPopLayout shows or hides based on package info and
 * process events. A click goes through TaskExecutor.aroundOnClick with an invoker holding the
 * listener, the view and a fresh join point. handleClick runs SpaceAppPermissionAction against the
 * layout's context and then dismisses the pop through its listener, if one is set.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.app.Activity;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.action.SpaceAppPermissionAction;
import app.virtual.ui.pop.VSMainPopEInvoker;

public class ExtSettingListener implements View.OnClickListener {

    /**
     * The shared static part, built once by the static initializer and reused by every click.
     */
    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;

    static {
        initJoinPoint();
    }

    public ExtSettingListener(VSMainPopLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", ExtSettingListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$5",
                        "android.view.View", "v", "", "void"), 85);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopEInvoker invoker = new VSMainPopEInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so checked throwables from the executor pass out of
            // onClick without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(ExtSettingListener listener, View v, JoinPoint joinPoint) {
        // The layout's context must be an Activity; any other context makes this cast throw
        // ClassCastException before the pop is dismissed.
        new SpaceAppPermissionAction().onAction((Activity) listener.layout.getContext(), null);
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
