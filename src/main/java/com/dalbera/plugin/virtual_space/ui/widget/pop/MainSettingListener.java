/*
 * Handles the main settings entry of the pop menu. onClick wraps the listener, the view and a join
 * point made from the shared static part in an invoker and passes it to
 * TaskExecutor.aroundOnClick. handleClick runs SpacePermissionAction with the layout's context as
 * the Activity and then dismisses the pop through its listener when one is set.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.app.Activity;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.action.SpacePermissionAction;
import app.virtual.ui.pop.VSMainPopDInvoker;

public class MainSettingListener implements View.OnClickListener {

    /**
     * Set once by the static initializer; every click reuses it.
     */
    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;

    static {
        initJoinPoint();
    }

    public MainSettingListener(VSMainPopLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", MainSettingListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$4",
                        "android.view.View", "v", "", "void"), 75);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopDInvoker invoker = new VSMainPopDInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The throw only ends the statement for the compiler; sneakyThrow rethrows the
            // original Throwable without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(MainSettingListener listener, View v, JoinPoint joinPoint) {
        // The cast throws ClassCastException unless the layout was inflated with an Activity
        // context, and in that case the pop is not dismissed.
        new SpacePermissionAction().onAction((Activity) listener.layout.getContext(), null);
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
