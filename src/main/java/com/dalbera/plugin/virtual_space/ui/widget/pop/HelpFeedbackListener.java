/*
 * Handles the help and feedback entry of the main pop menu. onClick creates a join point from the
 * shared static part and passes an invoker with the listener, the view and that join point to
 * TaskExecutor.aroundOnClick. handleClick logs a toolbox stat and opens help through
 * FeedbackPagerFragment.openHelp with the layout's context. It then dismisses the pop through its
 * listener when one is set.
 */
package com.dalbera.plugin.virtual_space.ui.widget.pop;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.TaskExecutor;
import app.memorysearch.fragment.FeedbackPagerFragment;
import app.ui.stats.StatEvents;
import app.virtual.ui.pop.VSMainPopCInvoker;

public class HelpFeedbackListener implements View.OnClickListener {

    /**
     * One static part for all instances, made at class load.
     */
    private static JoinPoint.StaticPart joinPoint;

    private final VSMainPopLayout layout;

    static {
        initJoinPoint();
    }

    public HelpFeedbackListener(VSMainPopLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VSMainPopLayout.java", HelpFeedbackListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.plugin.virtual_space.ui.widget.pop.VSMainPopLayout$3",
                        "android.view.View", "v", "", "void"), 65);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            TaskExecutor executor = TaskExecutor.getInstance();
            VSMainPopCInvoker invoker = new VSMainPopCInvoker(new Object[]{this, v, clickJoinPoint});
            executor.aroundOnClick(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The throw is only for flow analysis; sneakyThrow itself raises the original
            // Throwable unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(HelpFeedbackListener listener, View v, JoinPoint joinPoint) {
        StatEvents.logToolbox("工具箱（帮助&反馈）");
        // Help opens before the dismiss step, so it still runs when no pop listener is set.
        FeedbackPagerFragment.openHelp(listener.layout.getContext());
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
