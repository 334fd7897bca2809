/*
 * Handles the environment check entry of the main pop menu. onClick passes an invoker carrying the
 * listener, the view and a new join point to TaskExecutor.aroundOnClick. handleClick logs a
 * toolbox stat and starts VSEnvCheckFragment with the layout's context and false. It then
 * dismisses the pop through its listener, if one is set.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.view.action.VSEnvCheckFragment;
import app.ui.stats.StatEvents;
import app.virtual.ui.pop.VSMainPopGInvoker;

public class PluginCheckListener implements View.OnClickListener {

    /**
     * Made once at class load and shared by all instances; each click builds its own JoinPoint
     * from it.
     */
    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;

    static {
        initJoinPoint();
    }

    public PluginCheckListener(VSMainPopLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", PluginCheckListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$7",
                        "android.view.View", "v", "", "void"), 108);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopGInvoker invoker = new VSMainPopGInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so any checked Throwable leaves onClick exactly as it was
            // thrown.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(PluginCheckListener listener, View v, JoinPoint joinPoint) {
        StatEvents.logToolbox("工具箱（插件检测）");
        // The fragment starts before the dismiss step, so it opens even without a pop listener.
        VSEnvCheckFragment.startFragment(listener.layout.getContext(), false);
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
